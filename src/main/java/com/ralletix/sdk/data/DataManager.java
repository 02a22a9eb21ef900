package com.ralletix.sdk.data;

import android.content.Context;

import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.model.api.response.classes.PaymentConfig;
import com.ralletix.sdk.data.model.api.response.classes.ServerConfig;
import com.ralletix.sdk.data.model.db.IAPCachedInfo;
import com.ralletix.sdk.data.remote.api.ServerAPI;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * What the view models use of the SDK's data: the backend calls (ServerAPI), the signed-in user,
 * the server and payment settings, resources, and the cached store purchases.
 */
public interface DataManager extends ServerAPI {

    Context getContext();

    String getResourceString(int resId);

    User getUser();

    ServerConfig getServerConfig();

    PaymentConfig getPaymentConfig();

    /**
     * One of the LoggedInMode types; LOGGED_IN_MODE_LOGGED_OUT when no one is signed in.
     */
    int getCurrentUserLoggedInMode();

    boolean isSignedIn();

    /**
     * Tells the game that the current user has signed in.
     */
    void onLoginSuccess();

    /**
     * Signs the user out and tells the game.
     */
    void logout();

    /**
     * Stores the user and how they signed in; a null user with LOGGED_IN_MODE_LOGGED_OUT clears
     * them.
     */
    void updateUserLoginInfo(User user, LoggedInMode loggedInMode);

    /**
     * Stores changes to the current user, keeping the login mode.
     */
    void updateUserInfo(User user);

    /**
     * Emits the row id. A row with the same id is replaced.
     */
    Single<Long> saveIAPCachedInfo(IAPCachedInfo iapCachedInfo);

    /**
     * Fails when there is no row with this id.
     */
    Single<IAPCachedInfo> getIAPCachedInfoId(long id);

    Observable<List<IAPCachedInfo>> getIAPCachedInfoPurchasedSuccess();

    Completable deleteIAPCachedInfo(IAPCachedInfo iapCachedInfo);

    /**
     * Deletes rows older than a week that never reached SUCCESS.
     */
    Completable clearOldIAPCachedInfo();

    /**
     * How the current user signed in. The types also name the sign-in kinds in User.getConnect().
     */
    enum LoggedInMode {
        LOGGED_IN_MODE_LOGGED_OUT(0),
        LOGGED_IN_MODE_GUEST(1),
        LOGGED_IN_MODE_SERVER(2),
        LOGGED_IN_MODE_FB(3);

        private final int mType;

        LoggedInMode(int type) {
            mType = type;
        }

        public int getType() {
            return mType;
        }

        /**
         * The sign-in method name sent with tracking events; "" for logged out or unknown types.
         */
        public static String getLoggedInModeTrackingName(int type) {
            switch (type) {
                case 1:
                    return "quickplay";
                case 2:
                    return "vgp";
                case 3:
                    return "facebook";
                default:
                    return "";
            }
        }
    }
}
