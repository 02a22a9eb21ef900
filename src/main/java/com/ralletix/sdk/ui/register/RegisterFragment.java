/*
 * Shows the registration form and turns its input into a sign-up request. The view model lives
 * longer than the view, so field contents survive view recreation: onPause copies the current text
 * and checkbox state into it, and the observers set up in initViews write those values back when
 * the view is rebuilt. signUp reads the live widget values, runs the checkbox and form checks, and
 * only then asks the view model to register. A Throwable thrown by any check is passed to
 * handleError.
 */
package com.ralletix.sdk.ui.register;

import androidx.core.util.Supplier;
import com.ralletix.sdk.BR;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentRegisterBinding;
import com.ralletix.sdk.ui.base.BaseFragment;
import com.ralletix.sdk.utils.ViewModelFactory;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

public class RegisterFragment extends BaseFragment<ComVgpFragmentRegisterBinding, RegisterViewModel> implements RegisterNavigator {
    public static final String TAG = RegisterFragment.class.getCanonicalName();


    @Override
    public int getLayoutId() {
        return R.layout.com_ralletix_fragment_register;
    }


    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public RegisterViewModel getViewModel() {
        // The supplier runs only when ViewModelProvider has no stored instance for this fragment;
        // otherwise the existing view model is returned. The navigator is set again on every call,
        // so the view model always points at the current fragment.
        ViewModelFactory<RegisterViewModel> factory = new ViewModelFactory<>(RegisterViewModel.class, () ->
                new RegisterViewModel(AppDataManager.getInstance(), new AppSchedulerProvider())
        );
        RegisterViewModel viewModel = new ViewModelProvider(this, factory).get(RegisterViewModel.class);
        viewModel.setNavigator(this);
        return viewModel;
    }

    @Override
    protected void initViews() {
        // The observers are bound to the view lifecycle, so they detach when the view is
        // destroyed. On first display the LiveData hold no value and the fields stay empty.
        mViewModel.getUsername().observe(getViewLifecycleOwner(), username -> mBinding.comVgpFragmentRegisterUsernameEdit.setText(username));

        mViewModel.getPassword().observe(getViewLifecycleOwner(), password -> mBinding.comVgpFragmentRegisterPasswordEdit.setText(password));

        mViewModel.getConfirmPassword().observe(getViewLifecycleOwner(), confirmPassword -> mBinding.comVgpFragmentRegisterConfirmPasswordEdit.setText(confirmPassword));

        mViewModel.getCheckBok().observe(getViewLifecycleOwner(), isChecked -> mBinding.includeCheckBok.comVgpCheckBox.setChecked(isChecked));
    }


    @Override
    public void signUp() {
        String username = mBinding.comVgpFragmentRegisterUsernameEdit.getText().toString();
        String password = mBinding.comVgpFragmentRegisterPasswordEdit.getText().toString();
        String confirmPassword = mBinding.comVgpFragmentRegisterConfirmPasswordEdit.getText().toString();

        // Each step throws a Throwable carrying a user-facing message. signUp runs only when
        // validation has not thrown.
        try {
            // The checkbox check runs before the field checks, so its message wins over any field
            // error.
            mViewModel.isChecked(mBinding.includeCheckBok.comVgpCheckBox.isChecked());
            mViewModel.validateSignUpForm(username, password, confirmPassword);
            mViewModel.signUp(username, password);
        } catch (Throwable throwable) {
            handleError(throwable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving here is what lets initViews restore the form, for example after returning from
        // the back stack.
        mViewModel.setUsername(mBinding.comVgpFragmentRegisterUsernameEdit.getText().toString());
        mViewModel.setPassword(mBinding.comVgpFragmentRegisterPasswordEdit.getText().toString());
        mViewModel.setConfirmPassword(mBinding.comVgpFragmentRegisterConfirmPasswordEdit.getText().toString());
        mViewModel.setCheckBok(mBinding.includeCheckBok.comVgpCheckBox.isChecked());
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

}
