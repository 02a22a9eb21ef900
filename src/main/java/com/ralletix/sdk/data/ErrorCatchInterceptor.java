package com.ralletix.sdk.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ralletix.sdk.utils.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails a backend request at once, with a plain message, when the device has no network.
 */
public class ErrorCatchInterceptor implements Interceptor {
    private final Context context;

    public ErrorCatchInterceptor(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        if (!Utils.isNetworkConnected(context)) {
            throw new IOException("No network connection");
        }
        return chain.proceed(chain.request());
    }
}
