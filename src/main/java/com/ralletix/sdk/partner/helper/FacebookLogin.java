/*
 * Runs a Facebook login that asks only for the public_profile permission, then makes a Graph "me"
 * request to get the user id. The id and token reach the FacebookLoginCallback, and failures or
 * cancellation go to that same callback. The CallbackManager and the callback are static, so every
 * instance shares them. Results arrive only when the host forwards its activity result to
 * onActivityResult.
 */
package com.ralletix.sdk.partner.helper;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.ralletix.sdk.interfaces.FacebookLoginCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookLogin {

    private final Collection<String> FACEBOOK_PERMISSION = new ArrayList<>(Arrays.asList("public_profile"));
    /**
     * Static and replaced whenever the constructor runs; through getInstance that happens only
     * once.
     */
    private static CallbackManager callbackManager;
    private static FacebookLogin instance;
    /**
     * Static, so results always go to the callback passed by the most recent loginFacebook call.
     */
    private static FacebookLoginCallback callback;

    public FacebookLogin() {

        callbackManager = CallbackManager.Factory.create();
    }

    public static FacebookLogin getInstance() {

        if (instance == null) {
            instance = new FacebookLogin();
        }
        return instance;
    }

    public void loginFacebook(Fragment fragment, FacebookLoginCallback callback) {
        FacebookLogin.callback = callback;
        // Clears any current Facebook session first, so each call starts a fresh login.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(fragment, FACEBOOK_PERMISSION);
        // Registered on the shared callbackManager; these methods fire only after onActivityResult
        // passes the login result through.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                // A successful login does not reach the caller yet; it first needs the Graph
                // request below for the user id.
                getFacebookInfo(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                FacebookLogin.callback.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                FacebookLogin.callback.onError(error);
            }
        });
    }


    private void getFacebookInfo(final AccessToken facebookAccessToken) {
        GraphRequest.newMeRequest(facebookAccessToken, new GraphRequest.GraphJSONObjectCallback() {

            @Override
            public void onCompleted(JSONObject jsonObject, GraphResponse response) {
                // A failed request (no JSON) or a missing "id" reaches the caller as an error.
                if (jsonObject != null) {
                    try {
                        String id = jsonObject.getString("id");

                        String accessToken = facebookAccessToken.getToken();
                        // The caller receives the Graph user id together with the token from the
                        // login result.
                        callback.onFacebookLoginSuccess(id, accessToken);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onError(e);
                    }
                } else {
                    callback.onError(response.getError().getException());
                }
            }
        }).executeAsync();
    }

    /**
     * Must be called from the host fragment or activity's onActivityResult, or none of the login
     * callbacks above will fire.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
