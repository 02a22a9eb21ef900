package com.ralletix.sdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows short toasts, from the main thread or from any other.
 */
public class ToastUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts the toast to the main looper, so it can be called from a background thread.
     */
    public static void backgroundThreadShortToast(Context context, String message) {
        new Handler(Looper.getMainLooper()).post(() -> showToast(context, message));
    }
}
