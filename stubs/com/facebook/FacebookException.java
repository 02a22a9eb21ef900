// Stand-in for the Facebook Android SDK (sign-in and share service, not served here): the error
// a login or share reports.
package com.facebook;

/**
 * An error reported by a Facebook login or share.
 */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
