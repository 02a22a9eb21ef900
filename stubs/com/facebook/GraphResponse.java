// Stand-in for the Facebook Android SDK (sign-in and share service, not served here): the answer
// to a graph request. The answer's JSON reaches the callback as its own argument, so this carries
// nothing more.
package com.facebook;

/**
 * The response passed along with the JSON of a graph request.
 */
public class GraphResponse {

    GraphResponse() {
    }
}
