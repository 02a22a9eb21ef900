// Stand-in for the Facebook Android SDK (sign-in and share service, not served here): why a graph
// request failed.
package com.facebook;

/**
 * The error of a failed graph request, as the exception that reports it.
 */
public class FacebookRequestError {
    private final FacebookException exception;

    FacebookRequestError(String message) {
        this.exception = new FacebookException(message);
    }

    public FacebookException getException() {
        return exception;
    }
}
