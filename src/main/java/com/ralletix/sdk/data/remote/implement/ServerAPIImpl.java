/*
 * Implements ServerAPI by forwarding each call to a Retrofit-generated ServerAPI proxy and
 * returning its RxJava3 Single, which makes no request until it is subscribed. It uses two
 * proxies. The main one targets Constants.API_URL and is rebuilt whenever the cached base URL no
 * longer equals it. The other targets Constants.REFERRER_META_URL and serves only
 * decoderInstallReferrer. Instances hold no state; the Retrofit objects and proxies live in static
 * fields shared by every instance.
 */
package com.ralletix.sdk.data.remote.implement;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.ErrorCatchInterceptor;
import com.ralletix.sdk.data.model.api.response.APIResponse;
import com.ralletix.sdk.data.model.api.response.IAPResponse;
import com.ralletix.sdk.data.model.api.response.LoginResponse;
import com.ralletix.sdk.data.model.api.response.PaymentSettingResponse;
import com.ralletix.sdk.data.model.api.response.ServerInfoResponse;
import com.ralletix.sdk.data.model.api.response.ServerSettingResponse;
import com.ralletix.sdk.data.model.referrer.ReferrerDetail;
import com.ralletix.sdk.data.remote.api.ServerAPI;
import com.ralletix.sdk.utils.Constants;

import io.reactivex.rxjava3.core.Single;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServerAPIImpl implements ServerAPI {
  /**
   * retrofit and responseAPI back the main endpoint and are replaced together; responseDecodeAPI
   * has its own Retrofit and client and is never replaced.
   */
  private static Retrofit retrofit;
  private static ServerAPI responseAPI;
  private static ServerAPI responseDecodeAPI;

  /**
   * Resolved afresh on every forwarded call, so a change to Constants.API_URL is seen on the next
   * request rather than requiring a restart.
   */
  public static ServerAPI getResponseAPI() {
    // Lenient Gson accepts JSON outside the strict grammar, such as unquoted names, instead of
    // failing the Single with a parse error.
    Gson gson = new GsonBuilder().setLenient().create();

    if (retrofit == null) {
      Retrofit.Builder builder = new Retrofit.Builder();
      builder.baseUrl(Constants.API_URL).client(getOkHttpClient());
      builder.addConverterFactory(GsonConverterFactory.create(gson));
      // The RxJava3 adapter is what lets ServerAPI methods return Single; without it Retrofit
      // rejects those method signatures when the proxy is created.
      builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());

      retrofit = builder.build();
      responseAPI = retrofit.create(ServerAPI.class);
    } else {
      // A mismatch rebuilds the whole Retrofit with a new OkHttpClient, so a new interceptor chain
      // and connection pool are made each time this branch runs.
      if (!retrofit.baseUrl().equals(Constants.API_URL)) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(Constants.API_URL).client(getOkHttpClient());
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());

        retrofit = builder.build();
        responseAPI = retrofit.create(ServerAPI.class);
      }
    }

    return responseAPI;
  }

  /**
   * The OkHttp builder and logging interceptor are created on every call, but only those from the
   * first call are used, because the proxy is cached afterwards.
   */
  public static ServerAPI getDecodeResponseAPI() {
    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
    httpClient.addInterceptor(logging);

    if (responseDecodeAPI == null) {
      // Uses default, non-lenient Gson and BASIC logging, and has no ErrorCatchInterceptor, so
      // error handling differs from the main client. REFERRER_META_URL is read only here, and a
      // later change has no effect.
      Retrofit retrofitDecoder = new Retrofit.Builder()
              .baseUrl(Constants.REFERRER_META_URL)
              .addConverterFactory(GsonConverterFactory.create())
              .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
              .client(httpClient.build())
              .build();
      responseDecodeAPI = retrofitDecoder.create(ServerAPI.class);
    }

    return responseDecodeAPI;
  }

  /**
   * The context is read from AppDataManager each time a client is built. The logging interceptor
   * keeps HttpLoggingInterceptor's default level, NONE, so it logs nothing.
   */
  public static OkHttpClient getOkHttpClient() {
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    // Application interceptors run in the order they are added, so ErrorCatchInterceptor wraps the
    // logging interceptor and sees the response last.
    httpClient.addInterceptor(new ErrorCatchInterceptor(AppDataManager.getInstance().getContext()));
    httpClient.addInterceptor(logging);

    return httpClient.build();
  }

  @Override
  public Single<ServerInfoResponse> getServerInfo(String url) {
    // The url argument is forwarded unchanged; how it combines with the base URL depends on the
    // ServerAPI annotation.
    return getResponseAPI().getServerInfo(url);
  }

  @Override
  public Single<LoginResponse> login(String username, String password, String device, String agency, String campaign, String media_source, String afid) {
    // Credentials and attribution fields are passed as given, with no hashing or null handling at
    // this layer.
    return getResponseAPI().login(username, password, device, agency, campaign, media_source, afid);
  }

  @Override
  public Single<LoginResponse> tokenLogin(String token, String device, String agency, String campaign, String media_source, String afid) {
    return getResponseAPI().tokenLogin(token, device, agency, campaign, media_source, afid);
  }

  @Override
  public Single<LoginResponse> loginFacebook(String username, String password, String device, String agency, String campaign, String media_source, String afid) {
    return getResponseAPI().loginFacebook(username, password, device, agency, campaign, media_source, afid);
  }

  @Override
  public Single<LoginResponse> loginQuickPlay(String username, String device, String agency, String campaign, String media_source, String afid) {
    return getResponseAPI().loginQuickPlay(username, device, agency, campaign, media_source, afid);
  }

  @Override
  public Single<LoginResponse> register(String username, String password, String device, String agency, String campaign, String media_source, String afid) {
    return getResponseAPI().register(username, password, device, agency, campaign, media_source, afid);
  }

  @Override
  public Single<LoginResponse> getUserInfo(String user_token) {
    return getResponseAPI().getUserInfo(user_token);
  }

  @Override
  public Single<LoginResponse> updateUserInfo(String user_token, String personal_identity, String name, String gender, String birthday, String place_of_issue, String date_of_issue, String address) {
    return getResponseAPI().updateUserInfo(user_token, personal_identity, name, gender, birthday, place_of_issue, date_of_issue, address);
  }

  @Override
  public Single<APIResponse> updatePhone(String user_token, String phone) {
    return getResponseAPI().updatePhone(user_token, phone);
  }

  @Override
  public Single<APIResponse> retryPhone(String user_token) {
    return getResponseAPI().retryPhone(user_token);
  }

  @Override
  public Single<APIResponse> verifyPhone(String user_token, String code, String device) {
    return getResponseAPI().verifyPhone(user_token, code, device);
  }

  @Override
  public Single<APIResponse> updatePassword(String user_token, String old_password, String new_password, String device) {
    return getResponseAPI().updatePassword(user_token, old_password, new_password, device);
  }

  /**
   * t and hash are forwarded untouched, so any time window or signature check happens on the
   * server or in the caller.
   */
  @Override
  public Single<APIResponse> resetPassword(String email, long t, String hash) {
    return getResponseAPI().resetPassword(email, t, hash);
  }

  @Override
  public Single<APIResponse> regEmail(String email, String user_token) {
    return getResponseAPI().regEmail(email, user_token);
  }

  @Override
  public Single<APIResponse> linkQuickPlay(String user_token, String username) {
    return getResponseAPI().linkQuickPlay(user_token, username);
  }

  @Override
  public Single<APIResponse> unLinkQuickPlay(String user_token, String username) {
    return getResponseAPI().unLinkQuickPlay(user_token, username);
  }

  @Override
  public Single<APIResponse> linkFacebook(String user_token, String username, String facebookToken) {
    return getResponseAPI().linkFacebook(user_token, username, facebookToken);
  }

  @Override
  public Single<APIResponse> unLinkFacebook(String user_token, String facebookUserID, String facebookToken, String device) {
    return getResponseAPI().unLinkFacebook(user_token, facebookUserID, facebookToken, device);
  }

  @Override
  public Single<APIResponse> protectAccount(String user_token, String password, String username) {
    return getResponseAPI().protectAccount(user_token, password, username);
  }

  @Override
  public Single<PaymentSettingResponse> getPaymentSetting(String package_name) {
    return getResponseAPI().getPaymentSetting(package_name);
  }

  @Override
  public Single<ServerSettingResponse> getServerSetting() {
    return getResponseAPI().getServerSetting();
  }

  @Override
  public Single<APIResponse> payByIAP(String user_token, String server_id, String character_id, String partner_token, String item_id, int receipt_type, String receipt_data) {
    // receipt_type is an int code chosen by the caller; this layer does not validate it against
    // receipt_data.
    return getResponseAPI().payByIAP(user_token, server_id, character_id, partner_token, item_id, receipt_type, receipt_data);
  }

  @Override
  public Single<IAPResponse> payByWallet(String user_token, String server_id, String character_id, String partner_token, String item_id) {
    return getResponseAPI().payByWallet(user_token, server_id, character_id, partner_token, item_id);
  }

  @Override
  public Single<APIResponse> deleteAccount(String device, String token) {
    return getResponseAPI().deleteAccount(device, token);
  }

  @Override
  public Single<ReferrerDetail> decoderInstallReferrer(String gameId, String installReferrer) {
    // The only method routed through the decode proxy, so it reaches REFERRER_META_URL instead of
    // API_URL and bypasses ErrorCatchInterceptor.
    return getDecodeResponseAPI().decoderInstallReferrer(gameId, installReferrer);
  }
}
