/*
 * Sets up the SDK once per process and keeps the instance as a singleton. getInstance runs init,
 * which first initialises AppDataManager. It then copies resource and stored values into the
 * static Constants and LogServerImpl.Params fields and starts Adjust from those constants. Next it
 * reads or restores the Meta install referrer, loads server settings and creates the notification
 * channel. Because initAdjust reads the tokens that initSDKConstant writes, the order of the steps
 * inside init matters. AppContainer holds the billing objects and can only be built once the
 * payment config has been loaded.
 */
package com.ralletix.sdk.initializer;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.model.referrer.ReferrerDetail;
import com.ralletix.sdk.data.remote.implement.LogServerImpl;
import com.ralletix.sdk.data.remote.implement.ServerAPIImpl;
import com.ralletix.sdk.interfaces.InstallReferrerReadCallback;
import com.ralletix.sdk.partner.helper.InstallReferrerMeta;
import com.ralletix.sdk.tracking.AVGPTracking;
import com.ralletix.sdk.tracking.VGPTracking;
import com.ralletix.sdk.ui.vgpsdkActivity.billing.VGPBillingRepository;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.DeviceUtils;
import com.ralletix.sdk.utils.Utils;
import com.ralletix.sdk.utils.billing.BillingDataSource;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class VGPInit implements InstallReferrerReadCallback {

    /**
     * Marked volatile so the double-checked lock in getInstance cannot hand another thread a
     * reference before init has finished writing it.
     */
    private static volatile VGPInit defaultInstance;
    /**
     * Set by AppDataManager.setPaymentConfig once the payment config is loaded. AppContainer builds
     * its billing objects from that config, so it may only be created after init has run.
     */
    public static AppContainer appContainer;
    /**
     * Assigned in init and null until then; every helper below reads through it.
     */
    private AppDataManager appDataManager;

    // region Init Singleton
    public static VGPInit getInstance(Application application) {
        // Double-checked lock. init runs inside the lock, so it runs once, and the instance is
        // published only after it, so no caller gets a half-initialised SDK.
        if (defaultInstance == null) {
            synchronized (VGPInit.class) {
                if (defaultInstance == null) {
                    VGPInit instance = new VGPInit();
                    instance.init(application);
                    defaultInstance = instance;
                }
            }
        }
        return defaultInstance;
    }

    public void init(Application application) {
        Utils.log("VGPSDK VERSION: 4.1.0");
        appDataManager = AppDataManager.getInstance();
        // Must come first, because every getResourceString, getString and getData call that
        // follows goes through this manager.
        appDataManager.init(application);
        // Must run before initAdjust, which builds its AdjustConfig from ADJUST_APP_TOKEN and
        // ADJUST_ENVIRONMENT set here.
        initSDKConstant(application);
        initAdjust(application);
        initMetaConnection(application);
        Utils.initServerSetting(null, null);
        createNotificationChannel(application);
    }

    private void initSDKConstant(Context context) {
        Constants.GAME_ID = appDataManager.getResourceString(R.string.game_id);
        Constants.APP_TOKEN = appDataManager.getResourceString(R.string.app_token);
        Constants.LANG = appDataManager.getResourceString(R.string.vgp_sdk_language);
        Constants.ADJUST_APP_TOKEN = appDataManager.getResourceString(R.string.adjust_app_token);
        Constants.ADJUST_PURCHASE_TOKEN = appDataManager.getResourceString(R.string.adjust_pay_token);
        Constants.ADJUST_CHARACTER_CREATED = appDataManager.getResourceString(R.string.adjust_character_created);
        Constants.ADJUST_REGISTRATION = appDataManager.getResourceString(R.string.adjust_registration);
        Constants.ADJUST_LAUNCH_APP = appDataManager.getResourceString(R.string.adjust_launch_app);
        Constants.ADJUST_LEVEL_UP = appDataManager.parseLevel(R.array.adjust_level_up);
        Constants.ADJUST_ENVIRONMENT = appDataManager.getAdjustEnvironment(R.bool.adjust_development);
        Constants.SERVER_SETTING_HOST = appDataManager.getResourceString(R.string.vgp_sdk_server_setting_domain);
        Constants.SERVER_SETTING_URL = String.format("%s/%s/%s/config", Constants.SERVER_SETTING_HOST, Constants.GAME_ID, 6);

        // Recorded when the SDK initialises, not when the first activity appears.
        AVGPTracking.LAUNCH_TIME = System.currentTimeMillis();

        // Media source and campaign come from persisted key-value storage rather than from
        // resources, so they hold whatever was stored under those keys before this launch.
        Constants.MEDIA_SOURCE = AppDataManager.getInstance().getString(Constants.MEDIA_SOURCE_KEY);
        Constants.CAMPAIGN = AppDataManager.getInstance().getString(Constants.CAMPAIGN_KEY);
        Constants.CLIPPING_ENABLED = appDataManager.getResourceBoolean(R.bool.clipping_enabled);
        String firebaseToken = AppDataManager.getInstance().getString(Constants.FIREBASE_TOKEN);
        Utils.log(Constants.FIREBASE_TOKEN, firebaseToken);

        // These static params go out with log-server requests; they are filled only after GAME_ID,
        // CAMPAIGN and MEDIA_SOURCE above have been set. adjust_id is filled later, when the ad id
        // callback runs.
        LogServerImpl.Params.game_id = Constants.GAME_ID;
        LogServerImpl.Params.campaign_name = Constants.CAMPAIGN;
        LogServerImpl.Params.media_source = Constants.MEDIA_SOURCE;
        LogServerImpl.Params.device_id = DeviceUtils.getDeviceId(context);
        LogServerImpl.Params.device = DeviceUtils.getDeviceName();
        LogServerImpl.Params.os_version = Build.VERSION.RELEASE;
    }
    // endregion

    // region Init Adjust

    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            // Adjust session tracking relies on these resume and pause calls. The callbacks are
            // registered application-wide, so they fire for every activity, and the other
            // lifecycle hooks stay empty.
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    private void initAdjust(Application application) {
        final String appToken = Constants.ADJUST_APP_TOKEN;
        final String environment = Constants.ADJUST_ENVIRONMENT;
        final AdjustConfig config = new AdjustConfig(application, appToken, environment);
        // Adjust has to be created before the ad id is requested and before the lifecycle
        // callbacks start forwarding resume and pause.
        Adjust.onCreate(config);
        // Runs asynchronously, so logSDKStart is sent only after the ad id arrives and adjust_id
        // is already set on the log params.
        Adjust.getGoogleAdId(application, adjust_id -> {
            LogServerImpl.Params.adjust_id = adjust_id;
            AppDataManager.getInstance().storeString("advertising_id", adjust_id);
            VGPTracking.getInstance().logSDKStart();
        });
        application.registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
    }
    // endregion

    // region Init Meta
    private void initMetaConnection(Application context) {
        // A non-null value means an earlier launch already decoded and saved the referrer under
        // "meta".
        ReferrerDetail referrerDetail = appDataManager.getData("meta", ReferrerDetail.class);
        // Defaults to true, so the first launch tries the provider. InstallReferrerMeta stores
        // false when the provider has no row or the referrer is invalid, and later launches then
        // skip the read.
        boolean isInstallReferrerValid = appDataManager.getBoolean(InstallReferrerMeta.IS_INSTALL_REFERRER_VALID, true);
        if (isInstallReferrerValid) {
            if (referrerDetail == null) {
                // Passes this object as the callback, so a valid referrer comes back through
                // onInstallReferrerRead.
                new InstallReferrerMeta(context, context.getString(R.string.facebook_app_id), this).readReferrer();
            } else {
                Utils.log("Install Referrer has been stored on the system");
                Utils.initConstantReferrer(referrerDetail);
            }
        } else {
            Utils.log("InstallReferrer is invalid or the referrer is not from Facebook.");
        }
    }

    @Override
    public void onInstallReferrerRead(String installReferrer, String source) {
        CompositeDisposable disposables = new CompositeDisposable();
        // Only the "meta" source is decoded; any other source is ignored.
        if (source.equals("meta")) {
            // The referrer is decoded on the server over io and the result is handled on the main
            // thread. On success it is saved under "meta", so the next launch takes the cached
            // branch. On failure only a log is written, so the flag stays true, nothing is cached,
            // and the next launch reads the provider again.
            disposables.add(ServerAPIImpl.getDecodeResponseAPI().decoderInstallReferrer(Constants.GAME_ID, installReferrer)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        appDataManager.saveData("meta", response);
                        appDataManager.storeBoolean(InstallReferrerMeta.IS_INSTALL_REFERRER_VALID, true);
                        Utils.initConstantReferrer(response);
                    }, exception -> {
                        exception.printStackTrace();
                        Utils.log(2, exception.getMessage());
                    }));
        }
    }
    // endregion

    // region Init NotifyChannel
    private void createNotificationChannel(Context context) {
        String notificationChannelName = appDataManager.getResourceString(R.string.com_ralletix_information);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O; on older versions nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel id "1" is created only when it is absent, so repeated inits leave an
            // existing channel as it is.
            if (notificationManager.getNotificationChannel("1") == null) {
                NotificationChannel notificationChannel = new NotificationChannel("1", notificationChannelName, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.enableVibration(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }
    // endregion

    public static class AppContainer {
        public BillingDataSource billingDataSource;
        public VGPBillingRepository vGPBillingRepository;

        /**
         * Reads the context and payment config from AppDataManager, so it needs both init and a
         * loaded payment config. The IAP array from that config is passed for two of the four
         * arguments.
         */
        public AppContainer() {
            billingDataSource = BillingDataSource.getInstance(AppDataManager.getInstance().getContext(), AppDataManager.getInstance().getPaymentConfig().getArrayIAP(), VGPBillingRepository.SUBSCRIPTION_SKUS, AppDataManager.getInstance().getPaymentConfig().getArrayIAP());
            // The repository wraps the same BillingDataSource instance held in the field above.
            vGPBillingRepository = new VGPBillingRepository(billingDataSource);
        }
    }
}
