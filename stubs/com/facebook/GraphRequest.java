// Stand-in for the Facebook Android SDK (sign-in and share service, not served here): the graph
// "me" request. It answers from the access token, {"id": <user id>}, or fails for a token with no
// user, on the main looper as the real request does when it completes.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the "me" request for an access token and delivers its answer asynchronously.
 */
public class GraphRequest {

    /**
     * Receives the JSON answer of a graph request.
     */
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (accessToken.getUserId() == null) {
                // The graph knows no user for this token: the request fails and has no JSON.
                callback.onCompleted(null, new GraphResponse(new FacebookRequestError("No user for this access token")));
                return;
            }
            JSONObject me = new JSONObject();
            try {
                me.put("id", accessToken.getUserId());
            } catch (JSONException e) {
                throw new FacebookException(e.getMessage());
            }
            callback.onCompleted(me, new GraphResponse(null));
        });
    }
}
