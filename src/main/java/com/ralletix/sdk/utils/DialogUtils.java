package com.ralletix.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.ralletix.sdk.R;
import com.ralletix.sdk.interfaces.SingleActionCallback;

/**
 * Builds the SDK's dialogs. They use the platform AlertDialog, since the game's own activity,
 * which shows the ads, has no AppCompat theme.
 */
public class DialogUtils {

    /**
     * onDismiss may be null; otherwise it runs however the dialog closes.
     */
    public static void errorDialog(Context context, String message, SingleActionCallback onDismiss) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.com_ralletix_ok, null)
                .setOnDismissListener(dialog -> {
                    if (onDismiss != null) {
                        onDismiss.done();
                    }
                })
                .show();
    }

    /**
     * Not cancelable, so it closes only through one of its two buttons.
     */
    public static void messageDialog(FragmentActivity activity, String title, String message,
                                     String positiveText, SingleActionCallback positive,
                                     String negativeText, SingleActionCallback negative) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, (dialog, which) -> positive.done())
                .setNegativeButton(negativeText, (dialog, which) -> negative.done())
                .show();
    }

    /**
     * Not cancelable, so the flow always goes on through the button.
     */
    public static void messageDialog(Activity activity, String title, String message,
                                     String positiveText, SingleActionCallback positive) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, (dialog, which) -> positive.done())
                .show();
    }

    /**
     * Shows the ad's image; a tap on it opens the ad's URL and closes the dialog.
     */
    public static void showAdsDialog(Context context, String imageUrl, String url, long userId) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(imageView)
                .setNegativeButton(R.string.com_ralletix_text_close, null)
                .create();
        imageView.setOnClickListener(v -> {
            Utils.log(url, String.valueOf(userId));
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            dialog.dismiss();
        });
        // The view has no height until the image is in, so Glide is told the size instead of
        // waiting for a layout that never gives one.
        Glide.with(context).load(imageUrl).override(Target.SIZE_ORIGINAL).into(imageView);
        dialog.show();
    }
}
