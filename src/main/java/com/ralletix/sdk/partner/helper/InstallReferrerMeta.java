/*
 * Reads the Meta install referrer from the Facebook app's content provider for a given Facebook
 * app id. It checks the value and hands a valid referrer to the callback with source "meta". When
 * the provider returns no row or the referrer is invalid, it stores IS_INSTALL_REFERRER_VALID as
 * false so that VGPInit stops trying on later launches. A missing provider or any exception leaves
 * that flag untouched, so the read is retried on the next launch.
 */
package com.ralletix.sdk.partner.helper;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.interfaces.InstallReferrerReadCallback;
import com.ralletix.sdk.utils.DecoderURL;
import com.ralletix.sdk.utils.Utils;

public class InstallReferrerMeta {

    private static final String COLUMN_INSTALL_REFERRER = "install_referrer";
    private static final String COLUMN_ACTUAL_TIMESTAMP = "actual_timestamp";
    private static final String COLUMN_IS_CT = "is_ct";
    private static final String FACEBOOK_REFERRER_PROVIDER_AUTHORITY = "com.facebook.katana.provider.InstallReferrerProvider";
    /**
     * Preference key shared with VGPInit, which reads it with a default of true.
     */
    public static final String IS_INSTALL_REFERRER_VALID = "is_install_referrer_valid";

    private final Context context;
    /**
     * Not final, because readReferrer may replace an empty id with the resource value.
     */
    private String fbAppId;
    private final InstallReferrerReadCallback referrerCallback;

    public InstallReferrerMeta(final Context context, final String fbAppId, final InstallReferrerReadCallback installReferrerReadCallback) {
        this.context = context;
        this.referrerCallback = installReferrerReadCallback;
        this.fbAppId = fbAppId;
    }

    public void readReferrer() {
        // Falls back to R.string.facebook_app_id. VGPInit passes that same resource, so an empty
        // resource still gives an empty id here.
        if (TextUtils.isEmpty(fbAppId)) {
            Utils.log("Can't read Install referrer Meta with null or empty FB app ID");
            fbAppId = context.getString(R.string.facebook_app_id);
        }

        Cursor queryResult = null;
        try {
            // Returns with no flag stored when the provider does not resolve; finally still runs,
            // with a null cursor.
            if (!resolveContentProvider()) return;
            String query = FACEBOOK_REFERRER_PROVIDER_AUTHORITY + '/' + fbAppId;
            Uri uri = Uri.parse("content://" + query);
            queryResult = context.getContentResolver()
                               .query(uri, new String[]{
                                                   COLUMN_INSTALL_REFERRER,
                                                   COLUMN_IS_CT,
                                                   COLUMN_ACTUAL_TIMESTAMP},
                                               null, null, null);
            // Only the first row is read; a null or empty cursor marks the referrer invalid.
            if (queryResult != null && queryResult.moveToFirst()) {
                int referrerIndex = queryResult.getColumnIndex(COLUMN_INSTALL_REFERRER);
                int timestampIndex = queryResult.getColumnIndex(COLUMN_ACTUAL_TIMESTAMP);
                int isCtIndex = queryResult.getColumnIndex(COLUMN_IS_CT);
                String referrerMeta = queryResult.getString(referrerIndex);
                long timeStamp = queryResult.getLong(timestampIndex);
                // The timestamp and is_ct values are only logged; only the referrer string decides
                // validity.
                int isCt = queryResult.getInt(isCtIndex);
                Utils.log(referrerMeta,String.valueOf(timeStamp), String.valueOf(isCt));
                if (isValidReferrer(referrerMeta)) {
                    referrerCallback.onInstallReferrerRead(referrerMeta, "meta");
                } else {
                    Utils.log("InstallReferrerMeta invalid");
                    AppDataManager.getInstance().storeBoolean(IS_INSTALL_REFERRER_VALID, false);
                }
            } else {
                Utils.log("the cursor moves to the first equal to false");
                AppDataManager.getInstance().storeBoolean(IS_INSTALL_REFERRER_VALID, false);
            }
        } catch (Exception ex) {
            Utils.log("InstallReferrerMeta error ", ex.getMessage());
        } finally {
            // Closed in finally, so the cursor is released on every path, including exceptions.
            if (queryResult != null) {
                queryResult.close();
            }
        }
    }

    private boolean resolveContentProvider() {
        try {
            // Any exception from the lookup counts as a missing provider.
            ProviderInfo providerInfo = context.getPackageManager()
                                                .resolveContentProvider(FACEBOOK_REFERRER_PROVIDER_AUTHORITY, 0);
            return providerInfo != null;
        } catch (Exception ex) {
            return false;
        }
    }

    private boolean isValidReferrer(String installReferrer) {
        // Null and empty strings are rejected before DecoderURL.isValidSource is called.
        return installReferrer != null && !installReferrer.isEmpty() && DecoderURL.isValidSource(installReferrer);
    }
}
