/*
 * Drives the account-link screen, exposing the stored user through userBinding and toggling
 * Facebook and quick-play links. Each toggle checks whether the user's connect list holds the
 * matching login-mode type: if present it sends an unlink request, otherwise a link request.
 * Requests run on the io scheduler and results are handled on the ui scheduler. On code 200 the
 * connect list is edited in place, persisted with updateUserInfo and republished. Other codes and
 * stream errors go to Utils.handleError using the navigator fragment's Context. The loading flag
 * is raised before each request and lowered when it finishes.
 */
package com.ralletix.sdk.ui.accountLink;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.ui.base.BaseViewModel;
import com.ralletix.sdk.utils.DeviceUtils;
import com.ralletix.sdk.utils.Utils;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

import java.util.Collections;

public class AccountLinkViewModel extends BaseViewModel<AccountLinkNavigator> {
    /**
     * Holds the same User object that getDataManager().getUser() returns; it is set again after
     * each change so observers are notified.
     */
    public MutableLiveData<User> userBinding = new MutableLiveData<>();

    public AccountLinkViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        title.setValue(getDataManager().getResourceString(R.string.com_ralletix_link_account));
        updateUserBindingView();
    }

    public void updateUserBindingView() {
        userBinding.setValue(getDataManager().getUser());
    }

    /**
     * Requires setNavigator to have been called; every error path goes through this to obtain a
     * Context.
     */
    public Fragment getFragment(){
        return getNavigator().getFragment();
    }

    @Override
    protected void updateLinkFacebook(String facebookUserID, String facebookToken) {
        if (getDataManager().getUser().getConnect().contains(DataManager.LoggedInMode.LOGGED_IN_MODE_FB.getType())) {
            unLinkFacebook(facebookUserID, facebookToken);
        } else {
            linkFacebook(facebookUserID, facebookToken);
        }
    }

    private void linkFacebook(String fbUserID, String token) {
        setIsLoading(true);
        // doOnSuccess applies the result before the subscribe success handler runs, so loading is
        // cleared only after the user has been updated. A non-200 code is reported by wrapping
        // response.getMessage() in a Throwable.
        getCompositeDisposable().add(getDataManager()
                .linkFacebook(getDataManager().getUser().getUser_token(), fbUserID, token)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(response ->
                {
                    if (response.getCode() == 200) {
                        getDataManager().getUser().getConnect().add(DataManager.LoggedInMode.LOGGED_IN_MODE_FB.getType());
                        getDataManager().updateUserInfo(getDataManager().getUser());
                        userBinding.setValue(getDataManager().getUser());
                    } else {
                        Utils.handleError(getFragment().getContext(), new Throwable(response.getMessage()));
                    }
                })
                .subscribe(response ->
                        setIsLoading(false), throwable -> {
                    setIsLoading(false);
                    Utils.handleError(getFragment().getContext(), throwable);
                }))
        ;
    }

    private void unLinkFacebook(String fbUserID, String token) {
        setIsLoading(true);
        // Unlinking also sends the device id from DeviceUtils.getDeviceIdVGP alongside the user
        // token and Facebook credentials.
        getCompositeDisposable().add(getDataManager()
                .unLinkFacebook(getDataManager().getUser().getUser_token(), fbUserID, token, DeviceUtils.getDeviceIdVGP(getDataManager().getContext()))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(response ->
                {
                    if (response.getCode() == 200) {
                        if (getDataManager().getUser().getConnect().contains(DataManager.LoggedInMode.LOGGED_IN_MODE_FB.getType())) {
                            // removeAll with a singleton list deletes every copy of the type, e.g.
                            // connect [fb, guest, fb] becomes [guest].
                            getDataManager().getUser().getConnect().removeAll(Collections.singletonList(DataManager.LoggedInMode.LOGGED_IN_MODE_FB.getType()));
                        }
                        getDataManager().updateUserInfo(getDataManager().getUser());
                        userBinding.setValue(getDataManager().getUser());
                    } else {
                        Utils.handleError(getFragment().getContext(), new Throwable(response.getMessage()));
                    }
                })
                .subscribe(response ->
                        setIsLoading(false), throwable -> {
                    setIsLoading(false);
                    Utils.handleError(getFragment().getContext(), throwable);
                }))
        ;
    }

    /**
     * Quick-play status is the guest login-mode type in the connect list: present means linked, so
     * it is unlinked; absent means it is linked.
     */
    public void onQuickPlayLinkClicked() {
        if (getDataManager().getUser().getConnect().contains(DataManager.LoggedInMode.LOGGED_IN_MODE_GUEST.getType())) {
            unLinkQuickPlay();
        } else {
            linkQuickPlay();
        }
    }

    private void linkQuickPlay() {
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager()
                .linkQuickPlay(getDataManager().getUser().getUser_token(), DeviceUtils.getDeviceIdVGP(getDataManager().getContext()))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(response ->
                {
                    if (response.getCode() == 200) {
                        getDataManager().getUser().getConnect().add(DataManager.LoggedInMode.LOGGED_IN_MODE_GUEST.getType());
                        getDataManager().updateUserInfo(getDataManager().getUser());
                        userBinding.setValue(getDataManager().getUser());
                    } else {
                        Utils.handleError(getFragment().getContext(), new Throwable(response.getMessage()));
                    }
                })
                .subscribe(response ->
                        setIsLoading(false), throwable -> {
                    setIsLoading(false);
                    Utils.handleError(getFragment().getContext(), throwable);
                }))
        ;
    }

    private void unLinkQuickPlay() {
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager()
                .unLinkQuickPlay(getDataManager().getUser().getUser_token(), DeviceUtils.getDeviceIdVGP(getDataManager().getContext()))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> {
                    setIsLoading(false);
                    if (response.getCode() == 200) {
                        if (getDataManager().getUser().getConnect().contains(DataManager.LoggedInMode.LOGGED_IN_MODE_GUEST.getType())) {
                            getDataManager().getUser().getConnect().removeAll(Collections.singletonList(DataManager.LoggedInMode.LOGGED_IN_MODE_GUEST.getType()));
                        }
                        getDataManager().updateUserInfo(getDataManager().getUser());
                        userBinding.setValue(getDataManager().getUser());
                    } else {
                        Utils.handleError(getFragment().getContext(), new Throwable(response.getMessage()));
                    }
                }, throwable -> {
                    setIsLoading(false);
                    Utils.handleError(getFragment().getContext(), throwable);
                }))
        ;
    }
}
