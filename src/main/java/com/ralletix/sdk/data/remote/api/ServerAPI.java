/*
 * Retrofit interface for the game backend, where each method maps to one relative path. The three
 * GET calls use no form, and every POST sends HTML form fields. Each call returns a cold RxJava
 * Single that sends the request on subscription and emits the parsed body. Sign-in and
 * registration calls share the device and attribution fields and answer with LoginResponse. Most
 * account and payment calls take the user's token, and most of the rest answer with the plain
 * APIResponse code and message.
 */
package com.ralletix.sdk.data.remote.api;

import com.ralletix.sdk.data.model.api.response.APIResponse;
import com.ralletix.sdk.data.model.api.response.IAPResponse;
import com.ralletix.sdk.data.model.api.response.LoginResponse;
import com.ralletix.sdk.data.model.api.response.PaymentSettingResponse;
import com.ralletix.sdk.data.model.api.response.ServerInfoResponse;
import com.ralletix.sdk.data.model.api.response.ServerSettingResponse;
import com.ralletix.sdk.data.model.referrer.ReferrerDetail;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Game backend endpoints, relative to Constants.API_URL; getServerInfo takes a full URL and
 * decoderInstallReferrer is served under Constants.REFERRER_META_URL.
 */
public interface ServerAPI {
    @GET
    Single<ServerInfoResponse> getServerInfo(@Url String url);

    /**
     * Retrofit leaves out a form field whose argument is null, so a null attribution value is not
     * sent at all, while an empty string is sent as an empty field.
     */
    @FormUrlEncoded
    @POST("login")
    Single<LoginResponse> login(@Field("username") String username, @Field("password") String password, @Field("device") String device, @Field("agency") String agency, @Field("campaign") String campaign, @Field("media_source") String media_source, @Field("afid") String afid);

    /**
     * Signs in with a token instead of a username and password, with the same attribution fields
     * as login.
     */
    @FormUrlEncoded
    @POST("token_login")
    Single<LoginResponse> tokenLogin(@Field("token") String token, @Field("device") String device, @Field("agency") String agency, @Field("campaign") String campaign, @Field("media_source") String media_source, @Field("afid") String afid);

    /**
     * Takes the same seven String fields as login, in the same order, so a swapped argument still
     * compiles and is sent under the wrong name.
     */
    @FormUrlEncoded
    @POST("login_facebook")
    Single<LoginResponse> loginFacebook(@Field("username") String username, @Field("password") String password, @Field("device") String device, @Field("agency") String agency, @Field("campaign") String campaign, @Field("media_source") String media_source, @Field("afid") String afid);

    /**
     * Has no password field; the account is named by username alone.
     */
    @FormUrlEncoded
    @POST("quick_play")
    Single<LoginResponse> loginQuickPlay(@Field("username") String username, @Field("device") String device, @Field("agency") String agency, @Field("campaign") String campaign, @Field("media_source") String media_source, @Field("afid") String afid);

    /**
     * Answers with LoginResponse like the sign-in calls, so a successful registration also carries
     * a user.
     */
    @FormUrlEncoded
    @POST("register")
    Single<LoginResponse> register(@Field("username") String username, @Field("password") String password, @Field("device") String device, @Field("agency") String agency, @Field("campaign") String campaign, @Field("media_source") String media_source, @Field("afid") String afid);

    /**
     * Fetches the account for a user token; the user in the answer can go to updateUserInfo to
     * refresh the stored copy.
     */
    @FormUrlEncoded
    @POST("user_info")
    Single<LoginResponse> getUserInfo(@Field("user_token") String user_token);

    /**
     * All eight values travel as form strings, birthday and date_of_issue included, so their text
     * format is whatever the caller builds.
     */
    @FormUrlEncoded
    @POST("update_user_info")
    Single<LoginResponse> updateUserInfo(@Field("user_token") String user_token, @Field("personal_identity") String personal_identity, @Field("name") String name, @Field("gender") String gender, @Field("birthday") String birthday, @Field("place_of_issue") String place_of_issue, @Field("date_of_issue") String date_of_issue, @Field("address") String address);

    @FormUrlEncoded
    @POST("update_phone")
    Single<APIResponse> updatePhone(@Field("user_token") String user_token, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("retry_phone")
    Single<APIResponse> retryPhone(@Field("user_token") String user_token);

    /**
     * Sends the device field as the sign-in calls do, unlike update_phone and retry_phone.
     */
    @FormUrlEncoded
    @POST("verify_phone")
    Single<APIResponse> verifyPhone(@Field("user_token") String user_token, @Field("code") String code, @Field("device") String device);

    @FormUrlEncoded
    @POST("update_password")
    Single<APIResponse> updatePassword(@Field("user_token") String user_token, @Field("old_password") String old_password, @Field("new_password") String new_password, @Field("device") String device);

    /**
     * The only call with a long field; Retrofit sends t as its decimal text.
     */
    @FormUrlEncoded
    @POST("reset_password")
    Single<APIResponse> resetPassword(@Field("email") String email, @Field("t") long t, @Field("hash") String hash);

    @FormUrlEncoded
    @POST("reg_email")
    Single<APIResponse> regEmail(@Field("email") String email, @Field("user_token") String user_token);

    /**
     * Link and unlink take the same two fields and differ only in path.
     */
    @FormUrlEncoded
    @POST("link_quick_play")
    Single<APIResponse> linkQuickPlay(@Field("user_token") String user_token, @Field("username") String username);

    @FormUrlEncoded
    @POST("unlink_quick_play")
    Single<APIResponse> unLinkQuickPlay(@Field("user_token") String user_token, @Field("username") String username);

    @FormUrlEncoded
    @POST("link_facebook")
    Single<APIResponse> linkFacebook(@Field("user_token") String user_token, @Field("username") String username, @Field("facebook_token") String facebookToken);

    /**
     * Unlinking sends a Facebook user id and device where linking sends a username, so the two
     * calls take different arguments.
     */
    @FormUrlEncoded
    @POST("unlink_facebook")
    Single<APIResponse> unLinkFacebook(@Field("user_token") String user_token, @Field("facebook_user_id") String facebookUserID, @Field("facebook_token") String facebookToken, @Field("device") String device);

    @FormUrlEncoded
    @POST("protect_account")
    Single<APIResponse> protectAccount(@Field("user_token") String user_token, @Field("password") String password, @Field("username") String username);

    /**
     * A GET, so package_name goes in the query string rather than a form body.
     */
    @GET("payment_setting")
    Single<PaymentSettingResponse> getPaymentSetting(@Query("package_name") String package_name);

    /**
     * Takes no arguments and no user token.
     */
    @GET("server_setting")
    Single<ServerSettingResponse> getServerSetting();

    /**
     * The purchase fields match an IAPCachedInfo row (server_id, character_id, partner_token,
     * item_id, receipt_data), so a cached row holds everything this call needs except the token
     * and receipt_type.
     */
    @FormUrlEncoded
    @POST("pay_iap")
    Single<APIResponse> payByIAP(@Field("user_token") String user_token, @Field("server_id") String server_id, @Field("character_id") String character_id, @Field("partner_token") String partner_token, @Field("item_id") String item_id, @Field("receipt_type") int receipt_type, @Field("receipt_data") String receipt_data);

    /**
     * Same purchase fields without a receipt; on code 402 the answer's iap names the store product
     * to buy instead.
     */
    @FormUrlEncoded
    @POST("pay_wallet")
    Single<IAPResponse> payByWallet(@Field("user_token") String user_token, @Field("server_id") String server_id, @Field("character_id") String character_id, @Field("partner_token") String partner_token, @Field("item_id") String item_id);

    /**
     * Names the token field token rather than user_token.
     */
    @FormUrlEncoded
    @POST("delete_account")
    Single<APIResponse> deleteAccount(@Field("device") String device, @Field("token") String token);

    /**
     * Answers with ReferrerDetail itself, not an APIResponse subclass, so there is no code or
     * message to check.
     */
    @FormUrlEncoded
    @POST("decode_referrer")
    Single<ReferrerDetail> decoderInstallReferrer(@Field("game_id") String gameId, @Field("install_referrer") String installReferrer);
}
