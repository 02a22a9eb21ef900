// Stand-in for the Facebook Android SDK (sign-in and share service, not served here): hands the
// shared photos to the Facebook app's share activity, as PNG files in the app's cache dir, and
// reads the app's answer (RESULT_OK with a post id, or RESULT_CANCELED) from the returned intent.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Starts a photo share in the Facebook app and turns its answer into a Sharer.Result.
 */
public class ShareDialog {
    /** The request code of the share activity (the real SDK's share request code). */
    public static final int SHARE_REQUEST_CODE = 64207;
    public static final String SHARE_ACTION = "com.facebook.platform.PLATFORM_ACTIVITY";
    /** Extra of the share intent: the absolute paths of the photo PNG files. */
    public static final String EXTRA_PHOTO_PATHS = "photo_paths";
    /** Extra of the answer. */
    public static final String EXTRA_POST_ID = "post_id";

    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
        callbackManager.registerCallback(SHARE_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(new Sharer.Result(data == null ? null : data.getStringExtra(EXTRA_POST_ID)));
            } else {
                callback.onCancel();
            }
            return true;
        });
    }

    public static void show(Activity activity, ShareContent content) {
        new ShareDialog(activity).show(content);
    }

    private void show(ShareContent content) {
        ArrayList<String> photoPaths = new ArrayList<>();
        for (SharePhoto photo : ((SharePhotoContent) content).getPhotos()) {
            try {
                File file = File.createTempFile("facebook_share_", ".png", activity.getCacheDir());
                try (FileOutputStream out = new FileOutputStream(file)) {
                    photo.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                photoPaths.add(file.getAbsolutePath());
            } catch (IOException e) {
                throw new FacebookException(e.getMessage());
            }
        }
        Intent intent = new Intent(SHARE_ACTION)
                .setPackage(FACEBOOK_PACKAGE)
                .putStringArrayListExtra(EXTRA_PHOTO_PATHS, photoPaths);
        activity.startActivityForResult(intent, SHARE_REQUEST_CODE);
    }
}
