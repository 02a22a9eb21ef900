/*
 * Static helpers for tagged logging, string formatting, an MD5 hex digest, network, process and
 * resource lookups, error dialogs, clipboard copying and SDK start-up. Logging prefixes each line
 * with a calling class and method taken from the current stack. initServerSetting chains three
 * server requests, and each stage writes shared static fields of Constants and AppDataManager
 * before the next request is made. Later code that reads those fields sees them only after that
 * stage has succeeded. handleError routes a failed call to DialogUtils by exception type, and
 * initConstantReferrer copies one referrer record into the static fields of LogServerImpl.Params.
 */
package com.ralletix.sdk.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.model.referrer.ReferrerDetail;
import com.ralletix.sdk.data.remote.implement.LogServerImpl;
import com.ralletix.sdk.data.remote.implement.ServerAPIImpl;
import com.ralletix.sdk.interfaces.SingleActionCallback;
import com.ralletix.sdk.tracking.VGPTracking;
import com.ralletix.sdk.ui.vgpsdkActivity.VGPSDKActivity;
import com.ralletix.sdk.utils.rx.AppSchedulerProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.HttpException;

public class Utils {

    /**
     * Tag passed to every android.util.Log call in regularLog; it is a non-final static, so
     * reassigning it changes the tag of all later log lines.
     */
    public static String VGP_LOG_TAG = "vgp_sdk_log";

    /**
     * Logs at debug level (1), and only when Constants.SHOW_LOG is true.
     */
    public static void log(String... msg) {
        regularLog(false, 1, msg);
    }

    /**
     * Passes always as true, so the line is written even when Constants.SHOW_LOG is false.
     */
    public static void logError(int level, String... msg) {
        regularLog(true, level, msg);
    }

    public static void log(int level, String... msg) {
        regularLog(false, level, msg);
    }

    /**
     * Builds one line of the form "Class ----- method ----- msg1 ----- msg2 ----- " and writes it
     * through android.util.Log; nothing is written unless SHOW_LOG or always is true, and a level
     * outside 1 to 4 matches no case and writes nothing.
     */
    public static void regularLog(boolean always, int level, String... msg) {
        if (Constants.SHOW_LOG || always) {
            // The depth is fixed, so which caller's class and method head the line depends on how
            // many frames lie above it: reaching regularLog directly instead of through log or
            // logError shifts it by one frame.
            int detailLevel = 4;
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[detailLevel];
            StringBuilder outLogMsg = new StringBuilder(stackTraceElement.getClassName()).append(" ----- ").append(stackTraceElement.getMethodName()).append(" ----- ");
            for (String aMsg : msg) {
                outLogMsg.append(aMsg).append(" ----- ");
            }

            // 1 = debug, 2 = error, 3 = info, 4 = warn
            switch (level) {
                case 1:
                    Log.d(VGP_LOG_TAG, outLogMsg.toString());
                    break;
                case 2:
                    Log.e(VGP_LOG_TAG, outLogMsg.toString());
                    break;
                case 3:
                    Log.i(VGP_LOG_TAG, outLogMsg.toString());
                    break;
                case 4:
                    Log.w(VGP_LOG_TAG, outLogMsg.toString());
                    break;
            }
        }
    }

    /**
     * Appends the code in parentheses, with null text treated as empty: ("Timeout", 408) gives
     * "Timeout (408)" and (null, 500) gives " (500)". Locale.ENGLISH keeps the number in ASCII
     * digits whatever the device locale.
     */
    public static String getMessage(String message, int errorCode) {
        String msg = message == null ? "" : message;
        return String.format(Locale.ENGLISH, "%s (%d)", msg, errorCode);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Throws NullPointerException here if the system returns no ConnectivityManager, rather
        // than failing on the next call.
        Objects.requireNonNull(cm);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network reports false, as does one that exists but is not connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Returns the MD5 digest of the string's bytes in the platform default charset as 32 lowercase
     * hex characters, or an empty string if the MD5 algorithm is unavailable; a null argument
     * throws NullPointerException, which is not caught.
     */
    public static String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns the signed byte into 0 to 255 so no sign-extended ffffff
                // prefix appears; the loop then pads to two digits, so byte -1 gives "ff" and byte
                // 10 gives "a", padded to "0a".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reports true when any process returned by getRunningAppProcesses has exactly this package's
     * name, and false when the list is null or has no such entry.
     */
    public static boolean isAppRunning(final Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        if (procInfos != null) {
            for (final ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                if (processInfo.processName.equals(context.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Resolves a string resource in the language Constants.LANG rather than the device locale; the
     * configuration is copied first so the context's own configuration is left unchanged, and the
     * lookup goes through a new configuration context.
     */
    public static String getStringByLocal(Context context, int id, Object... formatArgs) {
        Configuration configuration =
                new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(Constants.LANG));
        return context.createConfigurationContext(configuration).getResources().getString(id, formatArgs);
    }

    public static int getDrawableByName(Context context, String drawableName) {
        // getIdentifier returns 0 when no drawable of that name exists in this package, so callers
        // must check for 0 before using the id.
        return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
    }

    public static void startVGPActivity(Activity activity, Bundle intentBundle) {
        Intent i = VGPSDKActivity.newIntent(activity, intentBundle);
        activity.startActivity(i);
        // Must follow startActivity directly to replace the default transition with a fade.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void handleError(Context context, Throwable throwable) {
        handleError(context, throwable, null);
    }

    /**
     * Shows an error dialog suited to the exception type and passes finalCallback to DialogUtils;
     * for IOExceptions other than timeouts no dialog is shown and finalCallback is not handed
     * anywhere.
     */
    public static void handleError(Context context, Throwable throwable, SingleActionCallback finalCallback) {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            int errorCode = httpException.code();
            // A 404, for example, shows the exception message followed by " (404)".
            DialogUtils.errorDialog(context, httpException.getMessage() + " (" + errorCode + ")", finalCallback);
        } else if (throwable instanceof SocketTimeoutException) {
            DialogUtils.errorDialog(context, context.getString(R.string.com_ralletix_connection_timeout), finalCallback);
        } else if (throwable instanceof IOException) {
            // other IO errors show no dialog
        } else {
            // Any other throwable shows its own message, which may be null.
            DialogUtils.errorDialog(context, throwable.getMessage(), finalCallback);
        }
    }

    public static void copyToClipBoard(Context context, String textToCopy) {
        // Replaces the current primary clip with plain text labelled "text".
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = android.content.ClipData.newPlainText("text", textToCopy);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Runs three requests in sequence: server info, then server settings, then payment settings
     * for this package name. Each stage writes shared static state before the next starts. A
     * failure at any stage skips the rest and goes to the error handler, which calls
     * initFailCallback, logs the failure to VGPTracking and shows the message in a toast. Null
     * callbacks are allowed.
     */
    public static void initServerSetting(final SingleActionCallback initSuccessCallback,
                                         final SingleActionCallback initFailCallback) {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        AppSchedulerProvider schedulerProvider = new AppSchedulerProvider();
        VGPTracking.getInstance().logSDKLoadBegin();
        compositeDisposable.add(ServerAPIImpl.getResponseAPI().getServerInfo(Constants.SERVER_SETTING_URL)
                .flatMap(serverInfoResponse -> {
                    Constants.API_URL = String.format("%s://%s:%s/%s/%s/",
                            serverInfoResponse.getData().getProtocol(),
                            serverInfoResponse.getData().getDomain(),
                            serverInfoResponse.getData().getPort(),
                            Constants.GAME_ID,
                            6);
                    // Set before the settings request is made, so it stays true even if the later
                    // requests fail.
                    Constants.IS_SERVER_CONFIG_INITIALIZED = true;
                    return ServerAPIImpl.getResponseAPI().getServerSetting();
                }).flatMap(serverSettingResponse -> {
                    Utils.log(serverSettingResponse.getConfig().toString());
                    AppDataManager.getInstance().setServerConfig(serverSettingResponse.getConfig());
                    // From here on, log() output follows the server's show_log flag.
                    Constants.SHOW_LOG = serverSettingResponse.getConfig().getShow_log();
                    Constants.URL_FORGOT_PASSWORD = serverSettingResponse.getConfig().getUrl_forgot();
                    Constants.URL_TERMS_OF_USE = serverSettingResponse.getConfig().getTerms_of_use();
                    return ServerAPIImpl.getResponseAPI().getPaymentSetting(AppDataManager.getInstance().getContext().getPackageName());
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(paymentSettingResponse -> {
                    VGPTracking.getInstance().logSDKLoadSuccess();
                    AppDataManager.getInstance().setPaymentConfig(paymentSettingResponse.getConfig());
                    // Besides the in-memory copy, the payment config is persisted under the key
                    // "payment_config".
                    AppDataManager.getInstance().saveData("payment_config", paymentSettingResponse.getConfig());
                    if (initSuccessCallback != null) {
                        initSuccessCallback.done();
                    }
                }, throwable -> {
                    if (initFailCallback != null) {
                        initFailCallback.done();
                    }
                    VGPTracking.getInstance().logSDKLoadFailed();
                    // The toast goes through the background-thread helper and shows the
                    // throwable's message.
                    ToastUtils.backgroundThreadShortToast(AppDataManager.getInstance().getContext(), throwable.getMessage());
                }));
    }

    /**
     * Overwrites every field in LogServerImpl.Params from the referrer, so values from earlier
     * calls are lost; the campaign id and name land in the campaign_meta_ fields.
     */
    public static void initConstantReferrer(ReferrerDetail referrerDetail) {
        LogServerImpl.Params.ad_id = referrerDetail.getAd_id();
        LogServerImpl.Params.ad_objective_name = referrerDetail.getAd_objective_name();
        LogServerImpl.Params.adgroup_id = referrerDetail.getAdgroup_id();
        LogServerImpl.Params.adgroup_name = referrerDetail.getAdgroup_name();
        LogServerImpl.Params.campaign_meta_id = referrerDetail.getCampaign_id();
        LogServerImpl.Params.campaign_meta_name = referrerDetail.getCampaign_name();
        LogServerImpl.Params.campaign_group_id = referrerDetail.getCampaign_group_id();
        LogServerImpl.Params.campaign_group_name = referrerDetail.getCampaign_group_name();
        LogServerImpl.Params.account_id = referrerDetail.getAccount_id();
        LogServerImpl.Params.is_instagram = referrerDetail.isIs_instagram();
        LogServerImpl.Params.is_an = referrerDetail.isIs_an();
        LogServerImpl.Params.publisher_platform = referrerDetail.getPublisher_platform();
        LogServerImpl.Params.platform_position = referrerDetail.getPlatform_position();
    }
}
