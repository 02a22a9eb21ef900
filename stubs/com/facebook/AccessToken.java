// Stand-in for the Facebook Android SDK (sign-in and share service, not served here): the token a
// Facebook login hands back, with the user it belongs to.
package com.facebook;

/**
 * Holds a Facebook access token and the id of its user.
 */
public class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
