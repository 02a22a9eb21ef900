/*
 * Hands the application to VGPLifeCycle.getInstance once, right after the base Application has
 * been created.
 */
package vn.pelnovia.mongkiem.tieudao;

import android.app.Application;

import com.ralletix.sdk.initializer.VGPLifeCycle;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        VGPLifeCycle.getInstance(this);
    }
}
