package com.ralletix.sdk.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Holds the one indeterminate progress dialog shown at a time.
 */
public class ProgressDialogUtils {
    private static ProgressDialog progressDialog;

    /**
     * Replaces any dialog already showing.
     */
    public static void show(Activity activity) {
        dismiss();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

    public static void dismiss() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
