/*
 * Builds analytics events as JSON and hands each one to LogServerAPI.log as a fire-and-forget
 * call. log() first fills adjust_id from the stored "advertising_id" when it is empty. It then
 * merges three per-event keys from the caller's map with the shared static fields in Params, and
 * enqueues the call on a lazily built Retrofit client. Responses and failures are dropped by
 * EmptyCallback. Params is process-wide mutable state that callers set before logging, and
 * clearUserInfo resets only its user-bound ids.
 */
package com.ralletix.sdk.data.remote.implement;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.remote.api.LogServerAPI;
import com.ralletix.sdk.utils.Utils;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LogServerImpl {
    /**
     * Built once, on the first getResponseAPI call, and kept for the life of the process together
     * with responseAPI.
     */
    private static Retrofit retrofit;
    private static LogServerAPI responseAPI;
    /**
     * Public and non-final, so it can be reassigned, but only a value set before the first
     * getResponseAPI call reaches the client, because the cached Retrofit is never rebuilt.
     */
    public static String LOG_URL = "https://log.gamesdk.example/";

    /**
     * The Gson instance is created on every call but used only when the client is first built;
     * serializeNulls makes null fields appear as JSON null rather than being omitted.
     */
    public static LogServerAPI getResponseAPI() {
        Gson gson = new GsonBuilder().serializeNulls().create();

        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(LOG_URL).client(getOkHttpClient());
            builder.addConverterFactory(GsonConverterFactory.create(gson));

            retrofit = builder.build();
            responseAPI = retrofit.create(LogServerAPI.class);
        }

        return responseAPI;
    }

    public static OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC level logs each request's line and response status, not the bodies, which carry
        // the device, advertising and user ids.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);
        return httpClient.build();
    }

    /**
     * Returns at once because the request is enqueued asynchronously. Params values are read here
     * synchronously, so a field changed after this call does not affect this event. On a
     * JSONException nothing is sent and the trace is only printed.
     */
    public static void log(HashMap<String, String> params) {
        // Once adjust_id is non-empty it is kept, so the stored advertising id is read at most
        // until it first yields a value.
        if (TextUtils.isEmpty(Params.adjust_id)) {
            Params.adjust_id = AppDataManager.getInstance().getString("advertising_id");
        }
        try {
            RequestBody body = getRequestBody(params);
            getResponseAPI().log(body).enqueue(new EmptyCallback<>());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static RequestBody getRequestBody(HashMap<String, String> params) throws JSONException {
        // Every string value is replaced by "" when null, so the body always carries the same
        // keys; for example, with Params.server_id null and no "event" in the map it holds
        // "server_id":"" and "event":"". Map entries other than event, purchase_item_id and
        // purchase_value never reach the body. The fb_ keys take Params fields under different
        // names, such as campaign_meta_id becoming fb_campaign_id, separate from campaign_name.
        // The two booleans are written as JSON true/false and are false until set.
        JSONObject requestBody = new JSONObject()
                .put("event", params.get("event") != null ? params.get("event") : "")
                .put("purchase_item_id", params.get("purchase_item_id") != null ? params.get("purchase_item_id") : "")
                .put("purchase_value", params.get("purchase_value") != null ? params.get("purchase_value") : "")
                .put("game_version", Params.game_version != null ? Params.game_version : "")
                .put("game_id", Params.game_id != null ? Params.game_id : "")
                .put("device_id", Params.device_id != null ? Params.device_id : "")
                .put("adjust_id", Params.adjust_id != null ? Params.adjust_id : "")
                .put("os_version", Params.os_version != null ? Params.os_version : "")
                .put("device", Params.device != null ? Params.device : "")
                .put("media_source", Params.media_source != null ? Params.media_source : "")
                .put("campaign_name", Params.campaign_name != null ? Params.campaign_name : "")
                .put("server_id", Params.server_id != null ? Params.server_id: "")
                .put("character_id", Params.character_id != null ? Params.character_id : "")
                .put("vgp_id", Params.vgp_id != null ? Params.vgp_id : "")
                .put("os", "android")
                .put("fb_ad_id", Params.ad_id != null ? Params.ad_id : "")
                .put("fb_ad_objective_name", Params.ad_objective_name != null ? Params.ad_objective_name : "")
                .put("fb_adgroup_id", Params.adgroup_id != null ? Params.adgroup_id : "")
                .put("fb_adgroup_name", Params.adgroup_name != null ? Params.adgroup_name : "")
                .put("fb_campaign_id", Params.campaign_meta_id != null ? Params.campaign_meta_id : "")
                .put("fb_campaign_name", Params.campaign_meta_name != null ? Params.campaign_meta_name : "")
                .put("fb_campaign_group_id", Params.campaign_group_id != null ? Params.campaign_group_id : "")
                .put("fb_campaign_group_name", Params.campaign_group_name != null ? Params.campaign_group_name : "")
                .put("fb_account_id", Params.account_id != null ? Params.account_id : "")
                .put("fb_is_instagram", Params.is_instagram)
                .put("fb_is_an", Params.is_an)
                .put("fb_publisher_platform", Params.publisher_platform != null ? Params.publisher_platform : "")
                .put("fb_platform_position", Params.platform_position != null ? Params.platform_position : "")
                .put("sdk_version", "4.1.0");

        // The raw map and the final JSON are passed together to Utils.log before the body is
        // created.
        Utils.log(params.toString(), requestBody.toString());
        return RequestBody.create(requestBody.toString(), MediaType.parse("application/json"));
    }

    /**
     * Discards both the response and any failure, so a lost event is neither retried nor reported.
     */
    static class EmptyCallback<T> implements Callback<T> {
        @Override
        public void onResponse(Call<T> call, Response<T> response) {
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
        }
    }

    /**
     * Global fields read by every event build; setting one affects all later events until it is
     * changed again.
     */
    public static class Params {
        public static String media_source;
        public static String campaign_name;
        public static String game_version;
        public static String game_id;
        public static String device_id;
        public static String adjust_id;
        public static String os_version;
        public static String device;
        public static String server_id;
        public static String character_id;
        public static String vgp_id;

        // for Facebook
        public static String ad_id;
        public static String ad_objective_name;
        public static String adgroup_id;
        public static String adgroup_name;
        public static String campaign_meta_id;
        public static String campaign_meta_name;
        public static String campaign_group_id;
        public static String campaign_group_name;
        public static String account_id;

        public static boolean is_instagram;
        public static boolean is_an; // is audience network
        public static String publisher_platform;
        public static String platform_position;

        /**
         * Leaves the device, version and attribution fields in place, so events sent after this
         * still carry them with empty user ids.
         */
        public static void clearUserInfo() {
            vgp_id = null;
            server_id = null;
            character_id = null;
        }
    }
}
