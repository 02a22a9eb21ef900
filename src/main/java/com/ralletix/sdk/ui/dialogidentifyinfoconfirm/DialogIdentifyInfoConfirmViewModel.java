/*
 * Reads the current user once when built and publishes it through userBinding for the layout.
 * Confirm hands off to the navigator, while cancel either records a one-time skip of the identity
 * requirement or logs the user out and closes the screen.
 */
package com.ralletix.sdk.ui.dialogidentifyinfoconfirm;

import androidx.lifecycle.MutableLiveData;

import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.ui.base.BaseViewModel;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

public class DialogIdentifyInfoConfirmViewModel extends BaseViewModel<DialogIdentifyInfoConfirmNavigator> {

  private final User user;
  public MutableLiveData<User> userBinding =  new MutableLiveData<>();

  public DialogIdentifyInfoConfirmViewModel(DataManager dataManager, SchedulerProvider schedulerProvider) {
    super(dataManager, schedulerProvider);
    user = getDataManager().getUser();
    userBinding.setValue(user);
  }

  public void onConfirmClicked() {
    getNavigator().openUpdateIdentifyInfoFragment();
  }

  public void onCancelClicked() {
    // The first cancel while identity info is required and not yet skipped sets the skip flag and
    // persists it. An adult then completes login, and an under-age user stays here. Any other
    // cancel clears the login and finishes the activity.
    if (user.isRequire_identify_info() && !user.isSkip_require_identify_info()) {
      user.setSkip_require_identify_info(true);
      getDataManager().updateUserInfo(user);

      if (!user.isIs_under_age()) {
        getDataManager().onLoginSuccess();
      } else {
        // Setting the same object again re-notifies observers so the layout reflects the changed
        // flags.
        userBinding.setValue(user);
      }

    } else {
      getDataManager().updateUserLoginInfo(null, DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
      getNavigator().finishActivity();
    }
  }
}
