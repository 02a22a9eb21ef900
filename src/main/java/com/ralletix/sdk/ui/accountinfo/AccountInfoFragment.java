/*
 * Hosts the account information screen and acts as its navigator. It builds AccountInfoViewModel
 * through a factory and hands itself over so the view model can open the account-link screen. The
 * view model also gets this fragment's activity and Context for dialogs and toasts. Each resume
 * refreshes the displayed user and hides the title bar's back button.
 */
package com.ralletix.sdk.ui.accountinfo;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentAccountInfoBinding;
import com.ralletix.sdk.ui.accountLink.AccountLinkFragment;
import com.ralletix.sdk.ui.base.BaseFragment;
import com.ralletix.sdk.utils.ViewModelFactory;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

public class AccountInfoFragment extends BaseFragment<ComVgpFragmentAccountInfoBinding, AccountInfoViewModel> implements AccountInfoNavigator {
    public static final String TAG = AccountInfoFragment.class.getName();

    @Override
    public int getLayoutId() {
        return R.layout.com_ralletix_fragment_account_info;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public AccountInfoViewModel getViewModel() {

        // The factory lambda runs only when no view model is cached for this fragment;
        // setNavigator still rebinds the returned instance to this fragment.
        ViewModelFactory<AccountInfoViewModel> viewModelFactory = new ViewModelFactory<>(
                AccountInfoViewModel.class,
                () -> new AccountInfoViewModel(
                        AppDataManager.getInstance(),
                        new AppSchedulerProvider()
                )
        );
        AccountInfoViewModel viewModel =
                new ViewModelProvider(this, viewModelFactory).get(AccountInfoViewModel.class);
        viewModel.setNavigator(this);
        return viewModel;
    }

    @Override
    public void openAccountSecurityFragment() {
        // Asks the host callback to show the screen registered under AccountLinkFragment.TAG,
        // passing null and true as the remaining arguments.
        getCallback().showFragment(AccountLinkFragment.TAG, null, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mViewModel is used without a null check here, so it must be assigned before the first
        // onResume.
        mViewModel.updateUserBindingView();
        if (mBinding != null) {
            // Hiding runs on every resume, so the button stays hidden after coming back from the
            // link screen; skipped if the binding is not yet inflated.
            mBinding.comVgpFragmentTitle.comVgpBackButton.setVisibility(View.GONE);
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
