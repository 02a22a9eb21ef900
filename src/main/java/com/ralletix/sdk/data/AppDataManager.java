/*
 * One instance from getInstance serves every caller, and init fills its context, preferences and
 * DAO. Any method that touches those before init fails on a null field. The user sits in a field
 * and is copied to preferences on each update, so a restart brings it back. The server and payment
 * configs are never written and must be fetched again on each launch. Purchase cache methods
 * return deferred RxJava sources that reach the database only when subscribed.
 */
package com.ralletix.sdk.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import com.google.gson.Gson;
import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.data.local.db.AppDatabase;
import com.ralletix.sdk.data.local.db.IAPCachedInfoDao;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.model.api.response.classes.PaymentConfig;
import com.ralletix.sdk.data.model.api.response.classes.ServerConfig;
import com.ralletix.sdk.data.model.db.IAPCachedInfo;
import com.ralletix.sdk.data.remote.implement.ServerAPIImpl;
import com.ralletix.sdk.initializer.VGPInit;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Holds the SDK's data: stored values (SharedPreferences, objects as Gson JSON), the signed-in
 * user, the server and payment settings in memory, and the cached store purchases (Room). Backend
 * calls are ServerAPIImpl's. init must run before anything else is used.
 */
public class AppDataManager extends ServerAPIImpl implements DataManager {

    /**
     * Name of the private SharedPreferences file; changing it loses every stored value, including
     * the saved user and login mode.
     */
    private static final String PREF_NAME = "com_ralletix_sdk_data";
    /**
     * Key of the user's Gson JSON, written by updateUserInfo and read back by init.
     */
    private static final String PREF_KEY_USER = "current_user";
    /**
     * Key of the LoggedInMode type stored as an int; when absent the mode reads as logged out.
     */
    private static final String PREF_KEY_LOGGED_IN_MODE = "current_user_logged_in_mode";
    /**
     * Seven days is 604,800,000 ms; clearOldIAPCachedInfo subtracts it from the current time to
     * get the cutoff.
     */
    private static final long IAP_CACHED_INFO_MAX_AGE = TimeUnit.DAYS.toMillis(7);

    /**
     * Created by the first getInstance call; its fields stay null until init runs.
     */
    private static AppDataManager defaultInstance;

    private final Gson gson = new Gson();
    private Context context;
    private SharedPreferences preferences;
    private IAPCachedInfoDao iapCachedInfoDao;
    /**
     * In-memory copy of the stored user; null when signed out or when nothing was saved.
     */
    private User user;
    /**
     * Held only in memory; null until setServerConfig is called in this process.
     */
    private ServerConfig serverConfig;
    private PaymentConfig paymentConfig;

    /**
     * Double-checked: the lock is taken only while no instance exists, so later calls return the
     * field without locking.
     */
    public static AppDataManager getInstance() {
        if (defaultInstance == null) {
            synchronized (AppDataManager.class) {
                if (defaultInstance == null) {
                    defaultInstance = new AppDataManager();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Opens the stores and reads back the user signed in on an earlier launch.
     */
    public void init(Application application) {
        context = application;
        preferences = application.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Only builds the database object; queries run later, through the deferred Rx sources
        // below.
        iapCachedInfoDao = Room.databaseBuilder(application, AppDatabase.class, AppDatabase.DB_NAME).build().iapCachedInfoDao();
        // Null on a first launch, or after a null user removed the key.
        user = getData(PREF_KEY_USER, User.class);
    }

    // region Stored values
    public String getString(String key) {
        // Returns "" rather than null for a missing key, so a missing value and a stored empty one
        // look the same.
        return preferences.getString(key, "");
    }

    public void storeString(String key, String value) {
        // apply writes to disk in the background, but later reads from this preferences object see
        // the value at once.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void storeBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Null when nothing is stored under the key.
     */
    public <T> T getData(String key, Class<T> classOfT) {
        String json = preferences.getString(key, null);
        // Gson throws if the stored text is not valid JSON for classOfT.
        return json == null ? null : gson.fromJson(json, classOfT);
    }

    public void saveData(String key, Object data) {
        preferences.edit().putString(key, gson.toJson(data)).apply();
    }

    public void removeData(String key) {
        preferences.edit().remove(key).apply();
    }
    // endregion

    // region User
    @Override
    public User getUser() {
        return user;
    }

    @Override
    public int getCurrentUserLoggedInMode() {
        // Defaults to 0, the LOGGED_OUT type, when nothing was stored.
        return preferences.getInt(PREF_KEY_LOGGED_IN_MODE, LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType());
    }

    @Override
    public boolean isSignedIn() {
        // Both must hold. For example, a restored user with stored mode 1 (guest) counts as signed
        // in, but a restored user with no stored mode reads 0 and does not.
        return user != null && getCurrentUserLoggedInMode() != LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType();
    }

    @Override
    public void updateUserLoginInfo(User user, LoggedInMode loggedInMode) {
        // Stores the user first, then the mode; null with LOGGED_IN_MODE_LOGGED_OUT removes the
        // user key and stores 0.
        updateUserInfo(user);
        preferences.edit().putInt(PREF_KEY_LOGGED_IN_MODE, loggedInMode.getType()).apply();
    }

    @Override
    public void updateUserInfo(User user) {
        this.user = user;
        // A null user deletes the key instead of saving Gson's text for null, so getData returns
        // null on the next init.
        if (user == null) {
            removeData(PREF_KEY_USER);
        } else {
            saveData(PREF_KEY_USER, user);
        }
    }

    @Override
    public void onLoginSuccess() {
        // Passes the in-memory user, which is null if no user was stored or restored.
        VGPGameSDK.getInstance().onLoginSuccess(getUser());
    }

    @Override
    public void logout() {
        VGPGameSDK.getInstance().logout();
    }

    public void onPaymentFinished() {
        VGPGameSDK.getInstance().onPaymentFinished();
    }
    // endregion

    // region Settings
    @Override
    public ServerConfig getServerConfig() {
        return serverConfig;
    }

    public void setServerConfig(ServerConfig serverConfig) {
        this.serverConfig = serverConfig;
    }

    @Override
    public PaymentConfig getPaymentConfig() {
        return paymentConfig;
    }

    /**
     * The billing objects are built from this config, so the app container is created once the
     * first config is in.
     */
    public void setPaymentConfig(PaymentConfig paymentConfig) {
        this.paymentConfig = paymentConfig;
        // Later configs replace the field but keep the container made after the first one.
        if (VGPInit.appContainer == null) VGPInit.appContainer = new VGPInit.AppContainer();
    }
    // endregion

    // region Resources
    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getResourceString(int resId) {
        return context.getString(resId);
    }

    public boolean getResourceBoolean(int resId) {
        return context.getResources().getBoolean(resId);
    }

    public String[] parseLevel(int arrayResId) {
        return context.getResources().getStringArray(arrayResId);
    }

    /**
     * Adjust's environment name: "sandbox" when the flag is on, else "production".
     */
    public String getAdjustEnvironment(int boolResId) {
        return getResourceBoolean(boolResId) ? "sandbox" : "production";
    }
    // endregion

    // region IAP cache
    @Override
    public Single<Long> saveIAPCachedInfo(IAPCachedInfo iapCachedInfo) {
        // fromCallable holds back the insert until subscription, so the subscriber's scheduler
        // decides the thread; it emits the assigned id or the replaced row's id.
        return Single.fromCallable(() -> iapCachedInfoDao.insert(iapCachedInfo));
    }

    @Override
    public Single<IAPCachedInfo> getIAPCachedInfoId(long id) {
        // A missing row makes the callable return null, which RxJava turns into an error.
        return Single.fromCallable(() -> iapCachedInfoDao.findById(id));
    }

    @Override
    public Observable<List<IAPCachedInfo>> getIAPCachedInfoPurchasedSuccess() {
        // Emits one list, possibly empty, then completes.
        return Observable.fromCallable(() -> iapCachedInfoDao.findByStatus(IAPCachedInfo.PurchaseStatus.SUCCESS));
    }

    @Override
    public Completable deleteIAPCachedInfo(IAPCachedInfo iapCachedInfo) {
        return Completable.fromAction(() -> iapCachedInfoDao.delete(iapCachedInfo));
    }

    @Override
    public Completable clearOldIAPCachedInfo() {
        // Example: at a current time of 1,000,000,000,000 ms the cutoff is 999,395,200,000.
        // PENDING rows created before it are deleted, and SUCCESS rows of any age stay.
        return Completable.fromAction(() -> iapCachedInfoDao.deleteOlderThan(System.currentTimeMillis() - IAP_CACHED_INFO_MAX_AGE, IAPCachedInfo.PurchaseStatus.SUCCESS));
    }
    // endregion
}
