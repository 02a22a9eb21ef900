package com.ralletix.sdk.initializer;

import android.app.Application;

import com.ralletix.sdk.R;
import com.ralletix.sdk.data.remote.implement.LogServerImpl;
import com.ralletix.sdk.utils.Constants;

/**
 * Starts the SDK from the app's Application. The log and referrer server URLs are set from
 * resources first, before VGPInit sends anything to them.
 */
public class VGPLifeCycle {

    private static volatile VGPLifeCycle defaultInstance;

    public static VGPLifeCycle getInstance(Application application) {
        if (defaultInstance == null) {
            synchronized (VGPLifeCycle.class) {
                if (defaultInstance == null) {
                    VGPLifeCycle instance = new VGPLifeCycle();
                    instance.init(application);
                    defaultInstance = instance;
                }
            }
        }
        return defaultInstance;
    }

    private void init(Application application) {
        LogServerImpl.LOG_URL = application.getString(R.string.vgp_sdk_log_domain);
        Constants.REFERRER_META_URL = application.getString(R.string.vgp_sdk_referrer_domain);
        VGPInit.getInstance(application);
    }
}
