/*
 * Holds the registration form state, checks the form, and runs account sign-up and quick-play
 * login. Both requests run on the io scheduler and deliver on the ui scheduler. On response code
 * 200 they log tracking events, store the user id in LogServerImpl.Params.vgp_id, save the user
 * with a logged-in mode (server for sign-up, guest for quick play), then call onLoginSuccess. Any
 * other code turns the message into an error. The loading flag is set before each request and
 * cleared in both outcomes. Error paths reach a Context through the navigator, so a navigator must
 * be attached.
 */
package com.ralletix.sdk.ui.register;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.remote.implement.LogServerImpl;
import com.ralletix.sdk.tracking.VGPTracking;
import com.ralletix.sdk.ui.base.BaseViewModel;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.DeviceUtils;
import com.ralletix.sdk.utils.Utils;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

public class RegisterViewModel extends BaseViewModel<RegisterNavigator> {
    /**
     * Only the fragment's onPause writes these four LiveData values, and only its observers read
     * them. Each starts without a value.
     */
    private final MutableLiveData<String> username = new MutableLiveData<>();
    private final MutableLiveData<String> password = new MutableLiveData<>();
    private final MutableLiveData<String> confirmPassword = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isCheckBok = new MutableLiveData<>();

    public RegisterViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        // url_terms_of_use is inherited and is seeded at construction, before any view binds to
        // it.
        url_terms_of_use.setValue(Constants.URL_TERMS_OF_USE);
    }

    public void setUsername(String username) {
        this.username.setValue(username);
    }

    public LiveData<String> getUsername() {
        return this.username;
    }

    public LiveData<String> getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password.setValue(password);
    }

    public MutableLiveData<String> getConfirmPassword() {
        return this.confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword.setValue(confirmPassword);
    }

    public LiveData<Boolean> getCheckBok() {
        return isCheckBok;
    }

    public void setCheckBok(boolean isChecked) {
        this.isCheckBok.setValue(isChecked);
    }

    /**
     * Delegates to the navigator, which reads the live widget text rather than these LiveData.
     * Those values are written only on pause.
     */
    public void onSignUpClicked() {
        getNavigator().signUp();
    }


    /**
     * The checks run in order and the first failure throws, so only one message is shown. For
     * example, "  abc12 " trims to "abc12", which has length 5 and fails.
     */
    public void validateSignUpForm(String username, String password, String confirmPassword) throws Throwable {
        // username must have at least 6 characters after trimming
        if (username.trim().length() < 6) {
            throw new Throwable(getDataManager().getResourceString(R.string.com_ralletix_username_field_too_short));
        }

        // Unlike the username, the password is not trimmed, so six spaces pass this check.
        if (password.length() < 6) {
            throw new Throwable(getDataManager().getResourceString(R.string.com_ralletix_password_field_too_short));
        }

        // The comparison is exact and case-sensitive: "abc123" against "ABC123" throws. A null
        // confirmPassword also throws.
        if (!password.equals(confirmPassword)) {
            throw new Throwable(getDataManager().getResourceString(R.string.com_ralletix_confirm_password_not_match));
        }
    }

    public void signUp(String username, String password) {
        // Every path clears loading: success and non-200 responses in the first subscribe
        // consumer, failures in the second.
        setIsLoading(true);
        // The device id comes from the data manager's context, and the remaining arguments are
        // fixed constants. The subscription is added to the composite disposable held by the base
        // view model.
        getCompositeDisposable().add(getDataManager().register(username, password, DeviceUtils.getDeviceId(getDataManager().getContext()), "VGP", Constants.CAMPAIGN, Constants.MEDIA_SOURCE, Constants.APPSFLYER_ID)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(
                        loginResponse -> {
                            // A non-200 response still counts as a successful emission, so loading
                            // is cleared by the success consumer below. An exception thrown inside
                            // this block is delivered to the error consumer instead.
                            if (loginResponse.getCode() == 200) {
                                User user = loginResponse.getUser();
                                // The sign-up event is logged only for new accounts, while the
                                // login event is logged on every success.
                                if(user.getIs_new()){
                                    VGPTracking.getInstance().logSignUpSuccess("vgp");
                                }
                                // This static field is set before the user is saved and before
                                // onLoginSuccess, so logging that follows sees the id.
                                LogServerImpl.Params.vgp_id = String.valueOf(user.getId());
                                VGPTracking.getInstance().logLoginSuccess("vgp");
                                getDataManager().updateUserLoginInfo(
                                        user
                                        , DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER
                                );
                                getDataManager().onLoginSuccess();
                            } else {
                                Utils.handleError(getFragment().getContext(), new Throwable(loginResponse.getMessage()));
                            }
                        })
                .subscribe(loginResponse -> setIsLoading(false), t -> {
                    setIsLoading(false);
                    Utils.handleError(getFragment().getContext(), t);
                }));
    }

    public void onQuickLoginClicked() {
        setIsLoading(true);
        // Unlike signUp, this request sends two device ids and saves the user in guest mode. Its
        // error path also logs the message before showing it.
        getCompositeDisposable().add(getDataManager().loginQuickPlay(DeviceUtils.getDeviceIdVGP(getDataManager().getContext()), DeviceUtils.getDeviceId(getDataManager().getContext()), "VGP", Constants.CAMPAIGN, Constants.MEDIA_SOURCE, Constants.APPSFLYER_ID).subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(
                        loginResponse -> {
                            if (loginResponse.getCode() == 200) {
                                User user = loginResponse.getUser();
                                if(user.getIs_new()){
                                    VGPTracking.getInstance().logSignUpSuccess("quickplay");
                                }
                                LogServerImpl.Params.vgp_id = String.valueOf(user.getId());
                                VGPTracking.getInstance().logLoginSuccess("quickplay");
                                getDataManager().updateUserLoginInfo(
                                        user
                                        , DataManager.LoggedInMode.LOGGED_IN_MODE_GUEST
                                );
                                getDataManager().onLoginSuccess();
                            } else {
                                Utils.handleError(getFragment().getContext(), new Throwable(loginResponse.getMessage()));
                            }
                        }
                ).subscribe(loginResponse -> setIsLoading(false), e -> {
                    setIsLoading(false);
                    Utils.log(e.getMessage());
                    Utils.handleError(getFragment().getContext(), e);
                }));
    }

    /**
     * Resolves through the navigator, so it works only while a navigator is attached.
     */
    public Fragment getFragment() {
        return getNavigator().getFragment();
    }
}
