// Stand-in for the Facebook Android SDK (sign-in and share service, not served here): the answer
// to a graph request. The answer's JSON reaches the callback as its own argument, so this carries
// only the error of a request that failed.
package com.facebook;

/**
 * The response passed along with the JSON of a graph request; its error is null on success.
 */
public class GraphResponse {
    private final FacebookRequestError error;

    GraphResponse(FacebookRequestError error) {
        this.error = error;
    }

    public FacebookRequestError getError() {
        return error;
    }
}
