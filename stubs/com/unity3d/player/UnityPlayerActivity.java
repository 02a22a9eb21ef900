/*
 * Stand-in for the Unity engine's player activity: the engine is not rebuilt here, so the activity
 * only makes itself the player's current activity and shows nothing else.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity the game runs in; the app's launcher activity extends it.
 */
public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }
}
