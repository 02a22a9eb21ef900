/*
 * Serves as the single entry point a host game calls for sign-in, the user profile, payments, ads,
 * the game version and logout. Most screens are opened the same way: a "base_activity_show_key"
 * flag, plus the pay model for purchases, goes into a Bundle that Utils.startVGPActivity receives.
 * Three pieces of state are shared: the static baseActivity, which logout and onLoginSuccess
 * finish; the callback stored by init; and userInfo, which is set on login success and cleared on
 * logout. init must run before onLoginSuccess or onPaymentFinished, because both call the callback
 * without a null check.
 */
package com.ralletix.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.model.UserInfo;
import com.ralletix.sdk.data.model.VGPPayModel;
import com.ralletix.sdk.data.model.api.response.classes.Ads;
import com.ralletix.sdk.data.model.api.response.classes.IAPItem;
import com.ralletix.sdk.data.model.api.response.classes.PaymentConfig;
import com.ralletix.sdk.data.remote.implement.LogServerImpl;
import com.ralletix.sdk.initializer.VGPInit;
import com.ralletix.sdk.interfaces.IVGPGameSDK;
import com.ralletix.sdk.interfaces.VGPSDKCallback;
import com.ralletix.sdk.ui.vgpsdkActivity.VGPSDKActivity;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.DialogUtils;
import com.ralletix.sdk.utils.ProgressDialogUtils;
import com.ralletix.sdk.utils.Utils;
import com.ralletix.sdk.utils.VGPTextUtils;

import java.util.List;

public class VGPGameSDK implements IVGPGameSDK {

    /**
     * Not assigned in this class. It is only finished here when non-null.
     */
    public static VGPSDKActivity baseActivity;

    /**
     * Stays null until init is called. Only logout checks it before use.
     */
    private VGPSDKCallback vgpsdkCallback;

    private static VGPGameSDK defaultInstance;

    /**
     * Non-null only between onLoginSuccess and logout, and isSignedIn depends on it.
     */
    private UserInfo userInfo;


    /**
     * return the single instance of this SDK object
     *
     * @return SDK object
     */
    public static IVGPGameSDK getInstance() {

        // The outer check skips the lock once the instance exists, and the inner check stops two
        // threads that both passed the outer check from each creating one.
        if (defaultInstance == null) {

            synchronized (VGPGameSDK.class) {
                if (defaultInstance == null) {

                    defaultInstance = new VGPGameSDK();

                }
            }
        }

        return defaultInstance;
    }

    /**
     * Opens the sign-in screen, loading the server settings first if needed.
     */
    @Override
    public void showLogin(final Activity activity) {

        if (activity == null) {
            return;
        }

        // When settings are missing, the loading has already started and showLogin is called again
        // from its success callback, so this call just stops.
        if (!isServerInitialized(activity)) return;

        //start activity chỗ này
        Bundle mBundle = new Bundle();
        mBundle.putString("base_activity_show_key", "sign_in_flag");
        Utils.startVGPActivity(activity, mBundle);


    }

    /**
     * Opens the user information screen.
     *
     * @param activity
     */
    @Override
    public void showUserInformation(final Activity activity) {

        // Unlike showLogin, this does not check for a null activity or for loaded server settings.
        Bundle mBundle = new Bundle();
        mBundle.putString("base_activity_show_key", "float_button_click_flag");
        Utils.startVGPActivity(activity, mBundle);

    }

    /**
     * Reports true only when the config flag, server config, payment config and app container are
     * all present. Otherwise it shows a progress dialog and starts loading the settings. On
     * success it dismisses the dialog and re-enters showLogin, and on failure it only dismisses
     * the dialog. The returned value reflects the state before loading began.
     */
    private boolean isServerInitialized(final Activity activity) {
        boolean initialized = Constants.IS_SERVER_CONFIG_INITIALIZED && AppDataManager.getInstance().getServerConfig() != null && AppDataManager.getInstance().getPaymentConfig() != null && VGPInit.appContainer != null;

        if (!initialized) {
            ProgressDialogUtils.show(activity);

            // load the settings, then retry showing the login
            Utils.initServerSetting(() -> {
                ProgressDialogUtils.dismiss();

                showLogin(activity);
            }, ProgressDialogUtils::dismiss);
        }

        return initialized;
    }

    /**
     * logout
     */

    @Override
    public void logout() {
        // Stored login data is cleared first, then the log parameters and local user, so the
        // host's onUserLogout callback at the end sees a fully logged-out state.
        AppDataManager.getInstance().updateUserLoginInfo(null, DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT);
        LogServerImpl.Params.clearUserInfo();
        userInfo = null;
        if (baseActivity != null) {
            baseActivity.finish();
        }
        if (vgpsdkCallback != null) {
            vgpsdkCallback.onUserLogout();
        }

    }

    /**
     * register callback for sdk events
     *
     * @param callback the Callback
     */
    @Override
    public void init(VGPSDKCallback callback) {

        this.vgpsdkCallback = callback;
    }

    @Override
    public void checkPaymentPending(Activity activity) {
        Utils.log();

        PaymentConfig paymentConfig = AppDataManager.getInstance().getPaymentConfig();
        // Returns silently without a payment config, an item list or a logged-in user, since the
        // per-item keys need the user id.
        if (paymentConfig == null || paymentConfig.getIap_items() == null || AppDataManager.getInstance().getUser() == null) return;

        boolean isPurchasePending = false;
        for (IAPItem item : paymentConfig.getIap_items()) {
            // The storage key combines the IAP item id and the current user's id, so pending
            // purchases are tracked per item and per user.
            String key = VGPTextUtils.formatText("purchase_pending_%s_%s", item.getId(), String.valueOf(AppDataManager.getInstance().getUser().getId()));

            // The loop does not stop early. Any item with a stored Purchase makes the flag true.
            if (AppDataManager.getInstance().getData(key, Purchase.class) != null)
                isPurchasePending = true;
        }

        if (isPurchasePending) {

            Bundle mBundle = new Bundle();
            mBundle.putString("base_activity_show_key", "check_payment_pending");
            Utils.startVGPActivity(activity, mBundle);
        } else {
            Utils.log("payment history success");
        }
    }

    @Override
    public void onLoginSuccess(User mUser) {
        // One UserInfo is kept for getUserInfo and isSignedIn, while the host callback receives a
        // separate new instance built from the same User.
        userInfo = new UserInfo(mUser);
        vgpsdkCallback.onUserLoginSuccess(new UserInfo(mUser));
        if (baseActivity != null) baseActivity.finish();
    }

    @Override
    public void purchase(Activity activity, VGPPayModel vgpPayModel) {
        Utils.log(vgpPayModel.toString());
        Bundle mBundle = new Bundle();
        mBundle.putString("base_activity_show_key", "show_payment_flag");
        // The pay model travels to the activity in serialized form under "sdk_pay_model_key".
        mBundle.putSerializable("sdk_pay_model_key", vgpPayModel);

        Utils.startVGPActivity(activity, mBundle);
    }

    @Override
    public void showAdsOnLogin(Context context) {
        // Opens one dialog per ad and passes the current user's id with each. It assumes the
        // server config and the user are both present.
        List<Ads> ads = AppDataManager.getInstance().getServerConfig().getAds();
        if (ads != null) {
            for (Ads advertisement : ads) {
                Utils.log(advertisement.getImage_url());
                DialogUtils.showAdsDialog(context, advertisement.getImage_url(), advertisement.getUrl(), AppDataManager.getInstance().getUser().getId());
            }
        }

    }

    @Override
    public void setGameVersion(String version) {
        Utils.log(version);
        // Kept in the static log parameters, where it stays across logout, which clears only the
        // user fields.
        LogServerImpl.Params.game_version = version;

    }

    @Override
    public boolean isSignedIn() {
        // Both the in-memory user and a stored login mode other than logged-out are needed to
        // count as signed in.
        return userInfo != null && AppDataManager.getInstance().getCurrentUserLoggedInMode() != DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType();
    }

    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public void onPaymentFinished() {
        vgpsdkCallback.onPaymentFinished();
    }
}
