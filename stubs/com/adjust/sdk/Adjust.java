// Stand-in for the Adjust SDK (attribution service, not served here): keeps the config, the
// session state, the push token and the tracked events in memory and logs each call under the
// tag "Adjust". It sends nothing anywhere.
package com.adjust.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Records what the app tells Adjust. The advertising id is answered as on a device without Google
 * Play services: null, posted to the main looper.
 */
public class Adjust {
    private static final String TAG = "Adjust";

    private static AdjustConfig config;
    private static boolean resumed;
    private static String pushToken;
    private static final List<AdjustEvent> trackedEvents = new ArrayList<>();

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i(TAG, "Started with app token " + config.appToken + " in environment " + config.environment);
    }

    public static void onResume() {
        resumed = true;
        Log.i(TAG, "Session resumed");
    }

    public static void onPause() {
        resumed = false;
        Log.i(TAG, "Session paused");
    }

    public static void getGoogleAdId(Context context, final OnDeviceIdsRead onDeviceIdsRead) {
        Log.i(TAG, "No Google Play services advertising id on this device");
        new Handler(Looper.getMainLooper()).post(() -> onDeviceIdsRead.onGoogleAdIdRead(null));
    }

    public static void setPushToken(String token, Context context) {
        pushToken = token;
        Log.i(TAG, "Push token set: " + pushToken);
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        trackedEvents.add(event);
        Log.i(TAG, "Event tracked: " + event.eventToken + " (" + trackedEvents.size() + " in this run, session "
                + (resumed ? "resumed" : "paused") + ")");
    }
}
