// Stand-in for the Adjust SDK (attribution service, not served here): the start settings of
// Adjust, an app token and an environment.
package com.adjust.sdk;

import android.content.Context;

/**
 * Holds the app token and environment that Adjust.onCreate starts with. The context is taken for
 * the real signature; nothing here reads the device.
 */
public class AdjustConfig {
    final String appToken;
    final String environment;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }
}
