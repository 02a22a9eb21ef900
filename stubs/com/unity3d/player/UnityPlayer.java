/*
 * Stand-in for the Unity engine's player: the engine is a host program that is not rebuilt here,
 * so the messages the app sends to the game's scripts are recorded and logged instead.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the activity the engine runs in and the messages sent to its game objects.
 */
public class UnityPlayer {
    public static Activity currentActivity;

    /** The message text of every UnitySendMessage call, in order. */
    public static final List<String> sentMessages = Collections.synchronizedList(new ArrayList<String>());

    public static void UnitySendMessage(String gameObject, String method, String message) {
        sentMessages.add(message);
        Log.i("Unity", gameObject + "." + method + ": " + message);
    }
}
