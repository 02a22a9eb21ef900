/*
 * Backs the account information screen. It publishes the stored user, forwards the security button
 * to the navigator and opens a web view for account details. Account deletion sits behind a
 * confirmation dialog whose message ends with the username. Confirming sends deleteAccount with
 * the device id and user token. Code 200 shows a success toast and logs out, while any other code
 * shows a failure toast with the code appended.
 */
package com.ralletix.sdk.ui.accountinfo;

import androidx.lifecycle.MutableLiveData;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.model.api.response.APIResponse;
import com.ralletix.sdk.ui.base.BaseViewModel;
import com.ralletix.sdk.utils.DeviceUtils;
import com.ralletix.sdk.utils.DialogUtils;
import com.ralletix.sdk.utils.ToastUtils;
import com.ralletix.sdk.utils.Utils;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

import io.reactivex.rxjava3.functions.Consumer;

public class AccountInfoViewModel extends BaseViewModel<AccountInfoNavigator> {
    /**
     * Bound user, set again by updateUserBindingView so observers see a fresh copy of the stored
     * data.
     */
    public MutableLiveData<User> userBinding = new MutableLiveData<>();

    public AccountInfoViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        updateUserBindingView();
        title.setValue(getDataManager().getResourceString(R.string.com_ralletix_login_view_vgp_button));
    }

    public void updateUserBindingView() {
        userBinding.setValue(getDataManager().getUser());
    }

    public void onAccountSecurityClicked() {
        getNavigator().openAccountSecurityFragment();
    }

    public void onAccountInfoClick() {
        onShowWebView("https://portal.example/account/token?password=" + getDataManager().getUser().getUser_token());
    }

    public void deleteAccount() {
        // Loading is raised before the dialog appears and stays on while it is open; the confirm
        // path clears it when the request ends and the close button clears it directly.
        setIsLoading(true);
        DialogUtils.messageDialog(
                getNavigator().getFragment().requireActivity(),
                getNavigator().getFragment().getString(R.string.com_ralletix_text_delete_account),
                getNavigator().getFragment().getString(R.string.com_ralletix_text_confirm_account_deletion) + getDataManager().getUser().getUsername(),
                getNavigator().getFragment().getString(R.string.com_ralletix_text_delete_account),
                () -> {
                    // Uses DeviceUtils.getDeviceId here, whereas the link screen sends
                    // DeviceUtils.getDeviceIdVGP.
                    getCompositeDisposable().add(getDataManager()
                            .deleteAccount(DeviceUtils.getDeviceId(getNavigator().getFragment().requireActivity()), getDataManager().getUser().getUser_token())
                            .subscribeOn(getSchedulerProvider().io())
                            .observeOn(getSchedulerProvider().ui())
                            .doOnSuccess(new Consumer<APIResponse>() {
                                @Override
                                public void accept(APIResponse response) throws Throwable {
                                    if (response.getCode() == 200) {
                                        ToastUtils.showToast(getNavigator().getFragment().getContext(), getNavigator().getFragment().getString(R.string.com_ralletix_text_delete_account_success));
                                        getDataManager().logout();
                                    } else {
                                        // Failure text is the resource string with the numeric
                                        // code appended, e.g. a code of 500 ends the toast with
                                        // "500".
                                        ToastUtils.showToast(getNavigator().getFragment().getContext(), getNavigator().getFragment().getString(R.string.com_ralletix_text_delete_account_fails) + response.getCode());
                                    }
                                }
                            })
                            .subscribe(response -> setIsLoading(false), throwable -> {
                                setIsLoading(false);
                                Utils.log(throwable.getMessage());
                                Utils.handleError(getNavigator().getFragment().getContext(), throwable);
                            }));
                },
                getNavigator().getFragment().getString(R.string.com_ralletix_text_close),
                () -> {
                    ToastUtils.showToast(getNavigator().getFragment().getContext(), "Đóng");
                    setIsLoading(false);
                }
        );
    }
}
