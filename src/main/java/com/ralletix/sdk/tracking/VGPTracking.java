/*
 * Builds a params map for each SDK event and sends it through LogServerImpl.log. Start and sign-up
 * events also send an Adjust event whose token is read from Constants. Callers reach the class
 * through the lazily created singleton.
 */
package com.ralletix.sdk.tracking;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.ralletix.sdk.data.remote.implement.LogServerImpl;
import com.ralletix.sdk.utils.Constants;

import java.util.HashMap;

/**
 * Sends the SDK's events to the log server, and to Adjust where VGPInit loads a token for them.
 */
public class VGPTracking extends AVGPTracking {

    private static VGPTracking defaultInstance;

    public static VGPTracking getInstance() {
        if (defaultInstance == null) {
            synchronized (VGPTracking.class) {
                if (defaultInstance == null) {
                    defaultInstance = new VGPTracking();
                }
            }
        }
        return defaultInstance;
    }

    public void logSDKStart() {
        log("sdk_start", null);
        // The token is read from Constants at call time, so it reflects whatever VGPInit has set
        // by then.
        Adjust.trackEvent(new AdjustEvent(Constants.ADJUST_LAUNCH_APP));
    }

    public void logSDKLoadBegin() {
        log("sdk_load_begin", null);
    }

    public void logSDKLoadSuccess() {
        log("sdk_load_success", null);
    }

    public void logSDKLoadFailed() {
        log("sdk_load_failed", null);
    }

    /**
     * method is the sign-in kind: "vgp", "quickplay" or "facebook".
     */
    public void logSignUpSuccess(String method) {
        log("sign_up_success", method);
        Adjust.trackEvent(new AdjustEvent(Constants.ADJUST_REGISTRATION));
    }

    /**
     * Unlike sign-up, a login sends no Adjust event.
     */
    public void logLoginSuccess(String method) {
        log("login_success", method);
    }

    /**
     * For example, log("login_success", "facebook") sends {event=login_success, method=facebook},
     * while a null method leaves the method key out, as for sdk_start.
     */
    private void log(String event, String method) {
        HashMap<String, String> params = new HashMap<>();
        params.put("event", event);
        if (method != null) params.put("method", method);
        LogServerImpl.log(params);
    }
}
