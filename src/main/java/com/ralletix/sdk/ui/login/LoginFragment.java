/*
 * Login screen that reads the username, password and checkbox from its views, validates them
 * through the view model and starts the request. Form state round-trips through the view model:
 * onPause copies the fields into its LiveData, and initViews observes that LiveData to refill the
 * fields when the view is rebuilt, since the view model outlives the view. It also acts as
 * navigator, opening the register screen and handing itself to the view model through
 * getFragmentLogin.
 */
package com.ralletix.sdk.ui.login;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentLoginBinding;
import com.ralletix.sdk.ui.base.BaseFragment;
import com.ralletix.sdk.ui.register.RegisterFragment;
import com.ralletix.sdk.utils.ViewModelFactory;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

public class LoginFragment extends BaseFragment<ComVgpFragmentLoginBinding, LoginViewModel> implements LoginNavigator {

  public static final String TAG = LoginFragment.class.getName();

  @Override
  public int getBindingVariable() {
    return BR.viewModel;
  }

  @Override
  public LoginViewModel getViewModel() {
    ViewModelFactory<LoginViewModel> factory = new ViewModelFactory<>(LoginViewModel.class, ()
        -> new LoginViewModel(AppDataManager.getInstance(), new AppSchedulerProvider()));
    LoginViewModel viewModel = new ViewModelProvider(this, factory).get(LoginViewModel.class);
    viewModel.setNavigator(this);
    return viewModel;
  }

  @Override
  public int getLayoutId() {
    return R.layout.com_ralletix_fragment_login;
  }

  @Override
  protected void initViews() {
    // Observers are bound to the view lifecycle, so they detach when the view is destroyed and
    // never write into a stale binding.
    mViewModel.getUsername().observe(getViewLifecycleOwner(), username -> mBinding.comVgpFragmentLoginUsernameEdit.setText(username));
    mViewModel.getPassword().observe(getViewLifecycleOwner(), password -> mBinding.comVgpFragmentLoginPasswordEdit.setText(password));
    mViewModel.getCheckBok().observe(getViewLifecycleOwner(), isChecked -> mBinding.includeCheckBok.comVgpCheckBox.setChecked(isChecked));
  }

  @Override
  public void login() {
    String username = mBinding.comVgpFragmentLoginUsernameEdit.getText().toString();
    String password = mBinding.comVgpFragmentLoginPasswordEdit.getText().toString();
    // validateLoginForm throws a Throwable whose message names the short field, so login runs only
    // when both fields pass and handleError shows that message otherwise.
    try {
      // The checkbox state is passed before validation, so it is passed even when validation then
      // fails.
      mViewModel.isChecked(mBinding.includeCheckBok.comVgpCheckBox.isChecked());
      mViewModel.validateLoginForm(username, password);

      mViewModel.login(username, password);

    } catch (Throwable t) {
      handleError(t);
    }
  }


  @Override
  public void openRegisterFragment() {
    getCallback().showFragment(RegisterFragment.TAG, null, true);
  }

  @Override
  public void onPause() {
    super.onPause();
    // These values are restored by the observers in initViews when the view is recreated, for
    // example after returning from the register screen.
    mViewModel.setUsername(mBinding.comVgpFragmentLoginUsernameEdit.getText().toString());
    mViewModel.setPassword(mBinding.comVgpFragmentLoginPasswordEdit.getText().toString());
    mViewModel.setCheckBok(mBinding.includeCheckBok.comVgpCheckBox.isChecked());

  }

  @Override
  public Fragment getFragmentLogin() {
    return this;
  }
}
