package com.ralletix.sdk.utils;

/**
 * Process-wide SDK settings. Most are filled at init from resources, stored values or the server
 * settings chain; the *_KEY and FIREBASE_TOKEN fields are storage keys.
 */
public class Constants {

    // Storage keys (AppDataManager.getString / storeString)
    public static final String FIREBASE_TOKEN = "firebase_token";
    public static final String MEDIA_SOURCE_KEY = "media_source";
    public static final String CAMPAIGN_KEY = "campaign";

    // Set from resources by VGPInit
    public static String GAME_ID;
    public static String APP_TOKEN;
    public static String LANG;
    public static String ADJUST_APP_TOKEN;
    public static String ADJUST_PURCHASE_TOKEN;
    public static String ADJUST_CHARACTER_CREATED;
    public static String ADJUST_REGISTRATION;
    public static String ADJUST_LAUNCH_APP;
    public static String[] ADJUST_LEVEL_UP;
    public static String ADJUST_ENVIRONMENT;
    public static boolean CLIPPING_ENABLED;
    public static String SERVER_SETTING_HOST;
    public static String SERVER_SETTING_URL;

    // Set from stored values by VGPInit
    public static String MEDIA_SOURCE;
    public static String CAMPAIGN;
    /**
     * Sent with every sign-in; nothing sets it, so it stays empty.
     */
    public static String APPSFLYER_ID = "";

    // Set by VGPLifeCycle from resources
    public static String REFERRER_META_URL;

    // Set by the server settings chain (Utils.initServerSetting)
    /**
     * Retrofit needs a valid base URL before the first request, which is the server info request
     * made with a full URL; the real one is set from its answer.
     */
    public static String API_URL = "http://localhost/";
    public static boolean IS_SERVER_CONFIG_INITIALIZED;
    public static boolean SHOW_LOG;
    public static String URL_FORGOT_PASSWORD;
    public static String URL_TERMS_OF_USE;
}
