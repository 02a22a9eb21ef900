/*
 * Hosts the identify-info confirmation dialog and serves as its view model's navigator, binding
 * the layout to that view model under the viewModel variable. When the view model calls back, it
 * either opens a web view built from the stored user's token or closes the host activity. The view
 * model comes from a ViewModelProvider scoped to this fragment, so repeated getViewModel calls
 * return one instance and re-point its navigator here each time.
 */
package com.ralletix.sdk.ui.dialogidentifyinfoconfirm;

import com.ralletix.sdk.BR;
import androidx.lifecycle.ViewModelProvider;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentDialogIdentifyInfoConfirmBinding;
import com.ralletix.sdk.ui.base.BaseFragment;
import com.ralletix.sdk.ui.webview.WebViewFragment;
import com.ralletix.sdk.utils.ViewModelFactory;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

public class DialogIdentifyInfoConfirmFragment extends BaseFragment<ComVgpFragmentDialogIdentifyInfoConfirmBinding, DialogIdentifyInfoConfirmViewModel> implements DialogIdentifyInfoConfirmNavigator {

  public static final String TAG = DialogIdentifyInfoConfirmFragment.class.getName();

  @Override
  public int getLayoutId() {
    return R.layout.com_ralletix_fragment_dialog_identify_info_confirm;
  }

  @Override
  public int getBindingVariable() {
    return BR.viewModel;
  }

  @Override
  public DialogIdentifyInfoConfirmViewModel getViewModel() {
    // The factory builds the view model only when the provider has none stored for this fragment,
    // passing the shared AppDataManager and a fresh scheduler provider.
    ViewModelFactory<DialogIdentifyInfoConfirmViewModel> factory = new ViewModelFactory<>(DialogIdentifyInfoConfirmViewModel.class, ()
        -> new DialogIdentifyInfoConfirmViewModel(AppDataManager.getInstance(), new AppSchedulerProvider()));
    DialogIdentifyInfoConfirmViewModel viewModel = new ViewModelProvider(this, factory).get(DialogIdentifyInfoConfirmViewModel.class);
    viewModel.setNavigator(this);
    return viewModel;
  }

  @Override
  public void openUpdateIdentifyInfoFragment() {
    // The current user's token is read at click time and appended to the web view address.
    getCallback().showFragment(WebViewFragment.TAG, "https://games.example/account/token?password=" + mViewModel.getDataManager().getUser().getUser_token(), false);
  }

  @Override
  public void finishActivity() {

    // getActivity returns null once the fragment is detached, so finishing is skipped then.
    if (getActivity() != null) {
      getActivity().finish();
    }

  }
}
