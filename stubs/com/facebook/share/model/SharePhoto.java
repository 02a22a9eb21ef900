// Stand-in for the Facebook Android SDK (sign-in and share service, not served here): one photo to
// share.
package com.facebook.share.model;

import android.graphics.Bitmap;

/**
 * Holds the bitmap of one shared photo.
 */
public final class SharePhoto {
    private final Bitmap bitmap;

    private SharePhoto(Builder builder) {
        this.bitmap = builder.bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Builds a SharePhoto.
     */
    public static final class Builder {
        private Bitmap bitmap;

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto(this);
        }
    }
}
