package com.ralletix.sdk.interfaces;

/**
 * Outcome of a Facebook sign-in: the user id and access token on success.
 */
public interface FacebookLoginCallback {
    void onFacebookLoginSuccess(String facebookUserID, String facebookToken);

    void onCancel();

    void onError(Throwable throwable);
}
