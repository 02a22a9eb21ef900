// Stand-in for the Facebook Android SDK (sign-in and share service, not served here): routes the
// activity results of the Facebook app to the login or share that asked for them.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one result handler per request code. LoginManager and ShareDialog register theirs; the
 * host passes its activity results to onActivityResult.
 */
public class CallbackManager {

    /**
     * Handles the result that came back for one request code.
     */
    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    private CallbackManager() {
    }

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    /**
     * Returns false when no handler is registered for the request code.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        return callback.onActivityResult(resultCode, data);
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
