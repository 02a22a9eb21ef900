/*
 * Declares what a game calls on the SDK: initialising with a VGPSDKCallback, login and user
 * display, sign-in state and logout, purchases and pending-payment checks, the game version and
 * ads shown on login.
 */
package com.ralletix.sdk.interfaces;

import android.app.Activity;
import android.content.Context;

import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.model.UserInfo;
import com.ralletix.sdk.data.model.VGPPayModel;

public interface IVGPGameSDK {

    void onLoginSuccess(User model);
    void showUserInformation(Activity activity);
    void onPaymentFinished();
    boolean isSignedIn();
    void logout();
    void setGameVersion(String gameVersion);
    void checkPaymentPending(Activity activity);
    void showLogin(Activity activity);
    void init(VGPSDKCallback callback);
    void purchase(Activity activity, VGPPayModel model);
    UserInfo getUserInfo();
    void showAdsOnLogin(Context context);
}
