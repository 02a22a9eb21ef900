package com.ralletix.sdk.interfaces;

import com.ralletix.sdk.data.model.UserInfo;

/**
 * Callback SDK that games will recommend Login/Logout Success
 */
public interface VGPSDKCallback {

    /**
     * Login success callback login
     * @param data user info
     */
    void onUserLoginSuccess(UserInfo data);

    /**
     * Carries no purchase details.
     */
    void onPaymentFinished();

    /**
     * Called after the user is signed out.
     */
    void onUserLogout();
}
