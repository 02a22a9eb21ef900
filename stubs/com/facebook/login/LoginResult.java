// Stand-in for the Facebook Android SDK (sign-in and share service, not served here): the outcome
// of a successful Facebook login.
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * Holds the access token a successful login gave.
 */
public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
