/*
 * Shares one photo through Facebook's ShareDialog, given either a Bitmap or an http(s) URL that
 * Glide first loads into a Bitmap. Both entry points require the Facebook app to be installed and
 * report problems through Utils.handleError. The CallbackManager is static and shared by instances
 * and the static onActivityResult. The share result callback is stored per call and registered
 * when the dialog is shown.
 */
package com.ralletix.sdk.partner.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.ralletix.sdk.R;
import com.ralletix.sdk.utils.ProgressDialogUtils;
import com.ralletix.sdk.utils.Utils;

public class FacebookShare {
    private final String facebookPackage = "com.facebook.katana";

    /**
     * Static so that the static onActivityResult and every instance use the same manager;
     * whichever runs first creates it.
     */
    private static CallbackManager callbackManager;
    public static FacebookShare facebookShare;

    /**
     * Overwritten by each shareImageToFB call, so the dialog always registers the latest caller's
     * callback.
     */
    private FacebookCallback<Sharer.Result> shareCallback;

    public FacebookShare() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
    }

    public static FacebookShare getInstance() {

        if (facebookShare != null) {

            return facebookShare;
        }
        return facebookShare = new FacebookShare();
    }

    /**
     * @param url      Facebook share URL
     * @param callback callback share facebook
     */
    public void shareImageToFB(Activity activity, String url, FacebookCallback<Sharer.Result> callback) {
        Utils.log(url);
        // Stored before the checks, so even a call that returns early replaces the previous
        // callback.
        this.shareCallback = callback;
        // Sharing needs the Facebook app installed.
        if (isPackageMissing(activity, facebookPackage)) {
            Utils.handleError(activity, new Throwable(activity.getString(R.string.com_ralletix_facebook_not_found)));
            return;
        }

        if (url.startsWith("http://") || url.startsWith("https://")) {
            // Both listener branches dismiss this dialog, whether the load fails or succeeds.
            ProgressDialogUtils.show(activity);

            Glide.with(activity).asBitmap().load(url).listener(new RequestListener<Bitmap>() {

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    ProgressDialogUtils.dismiss();
                    activity.runOnUiThread(() -> Utils.handleError(activity, e));
                    // Returning false leaves Glide's own failure handling in place after the error
                    // is shown.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    ProgressDialogUtils.dismiss();
                    shareImage(activity, resource);
                    return false;
                }
            }).submit();

        } else {
            Utils.handleError(activity, new Throwable("invalid Facebook share URL"));
        }
    }

    /**
     * @param bitmap   Bitmap photo sharing facebook
     * @param callback callback share facebook
     */

    public void shareImageToFB(Activity activity, Bitmap bitmap, FacebookCallback<Sharer.Result> callback) {
        this.shareCallback = callback;
        if (isPackageMissing(activity, facebookPackage)) {
            Utils.handleError(activity, new Throwable(activity.getString(R.string.com_ralletix_facebook_not_found)));
            return;
        }

        // Checked after the package check, so a missing Facebook app is reported before a null
        // bitmap.
        if (bitmap == null) {
            Utils.handleError(activity, new Throwable("bitmap facebook share is null"));
            return;
        }

        shareImage(activity, bitmap);
    }

    private void shareImage(Activity activity, Bitmap bitmap) {

        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();

        ShareDialog shareDialog = new ShareDialog(activity);
        // Results come back through the shared callbackManager, so the host must also forward its
        // activity result to onActivityResult.
        shareDialog.registerCallback(callbackManager, shareCallback);
        ShareDialog.show(activity, content);
    }

    /**
     * Returns true when the package is not installed.
     */
    public static boolean isPackageMissing(Context context, String targetPackage) {
        // Returns true when PackageManager has no entry for the package, which
        // NameNotFoundException signals.
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
            return false;
        } catch (PackageManager.NameNotFoundException e) {

            return true;
        }

    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This may run before any FacebookShare exists, so it creates the manager itself; later
        // constructors then reuse it.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
