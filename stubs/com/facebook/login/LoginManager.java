// Stand-in for the Facebook Android SDK (sign-in and share service, not served here): starts the
// Facebook app's login activity for result, as the real SDK does when the app is installed, and
// reads the app's answer (a user id and an access token) from the returned intent.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

/**
 * Starts a login in the Facebook app and turns its answer into a LoginResult. The answer is RESULT_OK
 * with EXTRA_USER_ID and EXTRA_ACCESS_TOKEN, or RESULT_CANCELED.
 */
public class LoginManager {
    /** The request code of the login activity (the real SDK's login request code). */
    public static final int LOGIN_REQUEST_CODE = 64206;
    public static final String LOGIN_ACTION = "com.facebook.katana.ProxyAuth";
    /** Extras of the answer. */
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";

    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    /** Extra of the login intent: the asked read permissions, comma separated. */
    private static final String EXTRA_SCOPE = "scope";

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * No token is kept between logins here, so there is nothing to clear.
     */
    public void logOut() {
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        Intent intent = new Intent(LOGIN_ACTION)
                .setPackage(FACEBOOK_PACKAGE)
                .putExtra(EXTRA_SCOPE, TextUtils.join(",", permissions));
        fragment.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
                return true;
            }
            String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
            if (resultCode != Activity.RESULT_OK || token == null) {
                callback.onError(new FacebookException("Facebook login returned no access token"));
                return true;
            }
            callback.onSuccess(new LoginResult(new AccessToken(token, data.getStringExtra(EXTRA_USER_ID))));
            return true;
        });
    }
}
