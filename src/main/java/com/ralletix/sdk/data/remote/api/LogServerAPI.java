/*
 * One Retrofit call that posts a body built by the caller and hands back the raw response body
 * unparsed.
 */
package com.ralletix.sdk.data.remote.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Event log endpoint, relative to LogServerImpl.LOG_URL.
 */
public interface LogServerAPI {
    @POST("log")
    Call<ResponseBody> log(@Body RequestBody body);
}
