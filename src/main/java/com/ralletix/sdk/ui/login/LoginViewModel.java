/*
 * Drives two login paths, account login and quick-play guest login, each as a request subscribed
 * on the io scheduler and observed on the ui scheduler. On code 200 it records tracking events,
 * sets the shared vgp_id, stores the user with mode SERVER or GUEST, and passes the user and the
 * login fragment's activity to handleDialog. Other codes and stream errors go to
 * Utils.handleError. The loading flag is raised before each request and cleared on success or
 * error. LiveData copies of the form let the fragment restore its fields.
 */
package com.ralletix.sdk.ui.login;

import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.remote.implement.LogServerImpl;
import com.ralletix.sdk.tracking.VGPTracking;
import com.ralletix.sdk.ui.base.BaseActivity;
import com.ralletix.sdk.ui.base.BaseViewModel;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.DeviceUtils;
import com.ralletix.sdk.utils.Utils;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

public class LoginViewModel extends BaseViewModel<LoginNavigator> {

  /**
   * These hold form input across view recreation. They are written only by the fragment's onPause.
   */
  private final MutableLiveData<String> username = new MutableLiveData<>();
  private final MutableLiveData<String> password = new MutableLiveData<>();
  private final MutableLiveData<Boolean> isCheckBok = new MutableLiveData<>();

  public LoginViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
    super(dataManager, schedulerProvider);
    // Both URL fields are inherited from BaseViewModel and are filled here for the layout.
    url_terms_of_use.setValue(Constants.URL_TERMS_OF_USE);
    url_forgot_password.setValue(Constants.URL_FORGOT_PASSWORD);
  }

  public LiveData<String> getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password.setValue(password);
  }

  public void setUsername(String username) {
    this.username.setValue(username);
  }

  public LiveData<String> getUsername() {
    return username;
  }

  public LiveData<Boolean> getCheckBok() {
    return isCheckBok;
  }

  public void setCheckBok(boolean isCheckBok) {
    this.isCheckBok.setValue(isCheckBok);
  }

  /**
   * Both values must keep at least six characters after trimming. The username is checked first,
   * so "  abc  " (trimmed length 3) gives the username error even when the password is empty.
   * TextUtils.isEmpty runs before trim, so a null value fails the check without a
   * NullPointerException.
   */
  public void validateLoginForm(
      String username,
      String password)
      throws Throwable {
    if (TextUtils.isEmpty(username) || username.trim().length() < 6) {
      throw new Throwable(getDataManager().getResourceString(R.string.com_ralletix_username_field_too_short));
    } else if (TextUtils.isEmpty(password) || password.trim().length() < 6) {
      throw new Throwable(getDataManager().getResourceString(R.string.com_ralletix_password_field_too_short));
    }
  }

  /**
   * Routes back to the fragment, which owns the text fields and calls login with their values.
   */
  public void onLoginClicked() {
    getNavigator().login();
  }

  void login(
      String username,
      String password) {
    setIsLoading(true);
    // A disposable added to the composite disposable is tied to the view model's lifetime.
    getCompositeDisposable().add(getDataManager()
            .login(username, password, DeviceUtils.getDeviceIdVGP(getDataManager().getContext()),
                "VGP", Constants.CAMPAIGN, Constants.MEDIA_SOURCE,Constants.APPSFLYER_ID)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .doOnSuccess(response -> {
              // A response with a non-200 code still arrives as a success, so its message is
              // wrapped in a Throwable and shown as an error.
              if (response.getCode() == 200) {
                User user = response.getUser();
                // The sign-up event is logged only for a new account, and always before the login
                // event. Both are tagged "vgp".
                if (user.getIs_new()) VGPTracking.getInstance().logSignUpSuccess("vgp");
                LogServerImpl.Params.vgp_id = String.valueOf(user.getId());
                VGPTracking.getInstance().logLoginSuccess("vgp");

                // The user is stored as a server login before handleDialog runs.
                getDataManager().updateUserLoginInfo(user, DataManager.LoggedInMode.LOGGED_IN_MODE_SERVER);

                // The host activity of the login fragment must be a BaseActivity for this cast to
                // succeed.
                handleDialog(user, (BaseActivity) getFragmentLogin().getActivity());
              } else {
                Utils.handleError(getNavigator().getActivity(), new Throwable(response.getMessage()));
              }
            })
            .subscribe(response -> setIsLoading(false), throwable -> {
              // doOnSuccess runs before the success consumer, so an exception thrown in that
              // handler ends up here and the loading flag is still cleared.
              setIsLoading(false);
              Utils.handleError(getNavigator().getActivity(), throwable);
            }));
  }

  public Fragment getFragmentLogin() {
    return getNavigator().getFragmentLogin();
  }

  public void onQuickLoginClicked() {
    setIsLoading(true);
    // Quick play sends two device identifiers and no credentials. On success the user is stored as
    // a guest.
    getCompositeDisposable().add(getDataManager()
            .loginQuickPlay(DeviceUtils.getDeviceIdVGP(getDataManager().getContext()),
                DeviceUtils.getDeviceId(getDataManager().getContext()),
                "VGP", Constants.CAMPAIGN, Constants.MEDIA_SOURCE, Constants.APPSFLYER_ID)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .doOnSuccess(response -> {
              if (response.getCode() == 200) {
                User user = response.getUser();
                Log.i("LoginViewModel", "onQuickLoginClicked: "+user.toString());
                if (user.getIs_new()) VGPTracking.getInstance().logSignUpSuccess("quickplay");
                LogServerImpl.Params.vgp_id = String.valueOf(user.getId());
                VGPTracking.getInstance().logLoginSuccess("quickplay");
                getDataManager().updateUserLoginInfo(user, DataManager.LoggedInMode.LOGGED_IN_MODE_GUEST);
                handleDialog(user, (BaseActivity) getFragmentLogin().getActivity());
              } else {
                Utils.handleError(getNavigator().getActivity(), new Throwable(response.getMessage()));
              }
            })
            .subscribe(response -> setIsLoading(false), throwable -> {
              setIsLoading(false);
              // The message is logged before the error is shown.
              Utils.log(throwable.getMessage());
              Utils.handleError(getNavigator().getActivity(), throwable);
            }));
  }

  /**
   * The fragment's openRegisterFragment adds the register screen through the host callback.
   */
  public void onRegisterClicked() {
    getNavigator().openRegisterFragment();
  }

}
