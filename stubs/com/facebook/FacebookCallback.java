// Stand-in for the Facebook Android SDK (sign-in and share service, not served here): the
// callback of a login or share.
package com.facebook;

/**
 * Receives the outcome of a login or share.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
