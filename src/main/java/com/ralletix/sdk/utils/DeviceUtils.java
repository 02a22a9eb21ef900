package com.ralletix.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/**
 * Device identifiers and name sent to the backend and the log server.
 */
public class DeviceUtils {

    private static final String PREF_NAME = "com_ralletix_sdk_device";
    private static final String KEY_DEVICE_ID_VGP = "device_id_vgp";

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * A random id made on first use and stored, so it stays the same for this install. Quick play
     * signs in with it.
     */
    public static synchronized String getDeviceIdVGP(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String deviceId = preferences.getString(KEY_DEVICE_ID_VGP, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_DEVICE_ID_VGP, deviceId).apply();
        }
        return deviceId;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
