/*
 * Hosts the account-link screen. It gives BaseFragment its layout and binding variable and builds
 * AccountLinkViewModel through a factory. It registers itself as the navigator so the view model
 * can reach this fragment's Context when showing errors. On every resume it asks the view model to
 * re-read the stored user so link states are current.
 */
package com.ralletix.sdk.ui.accountLink;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralletix.sdk.BR;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentAccountLinkBinding;
import com.ralletix.sdk.ui.base.BaseFragment;
import com.ralletix.sdk.utils.ViewModelFactory;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

public class AccountLinkFragment extends BaseFragment<ComVgpFragmentAccountLinkBinding, AccountLinkViewModel> implements AccountLinkNavigator {
    public static final String TAG = AccountLinkFragment.class.getName();

    @Override
    public int getLayoutId() {
        return R.layout.com_ralletix_fragment_account_link;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public AccountLinkViewModel getViewModel() {

        // The lambda runs only when ViewModelProvider has no instance cached for this fragment;
        // otherwise the existing view model is returned, and setNavigator re-points it at this
        // fragment.
        ViewModelFactory<AccountLinkViewModel> viewModelFactory = new ViewModelFactory<>(
                AccountLinkViewModel.class,
                () -> new AccountLinkViewModel(
                        AppDataManager.getInstance(),
                        new AppSchedulerProvider()
                )
        );
        AccountLinkViewModel viewModel =
                new ViewModelProvider(this, viewModelFactory).get(AccountLinkViewModel.class);
        viewModel.setNavigator(this);
        return viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the user so changes made elsewhere show on return; skipped while mViewModel is
        // still null.
        if (mViewModel != null)
            mViewModel.updateUserBindingView();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }


}
