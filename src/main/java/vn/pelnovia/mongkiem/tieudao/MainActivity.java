/*
 * Turns calls from the game's scripts into SDK calls, and SDK events into messages for the game.
 * init must register its callback before login, payment or logout events can reach the game.
 * Methods that open SDK screens pass this activity along. Sharing goes through the Facebook
 * helper, whose result comes back only through onActivityResult.
 */
package vn.pelnovia.mongkiem.tieudao;

import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.data.model.UserInfo;
import com.ralletix.sdk.data.model.VGPPayModel;
import com.ralletix.sdk.interfaces.VGPSDKCallback;
import com.ralletix.sdk.partner.helper.FacebookShare;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.Utils;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Launcher activity. Unity's scripts call its public methods, each handed on to the SDK; SDK events
 * go back to Unity through UnityMsgSender.
 */
public class MainActivity extends UnityPlayerActivity {

    public void init() {
        VGPGameSDK.getInstance().init(new VGPSDKCallback() {
            @Override
            public void onUserLoginSuccess(UserInfo data) {
                // Only the user's id, token and name are passed on, with the fixed game id from
                // Constants added.
                UnityMsgSender.sendLoginSucess(data.getUserId(), data.getToken(), data.getUserName(), Constants.GAME_ID);
            }

            @Override
            public void onPaymentFinished() {
                // Also called when the store purchase ends unpaid; the SDK passes no outcome.
                UnityMsgSender.sendPay(ResultType.OK, "Payment finished");
            }

            // The same OK message is sent for every logout the SDK reports, with no detail from
            // the SDK.
            @Override
            public void onUserLogout() {
                UnityMsgSender.sendLogout(ResultType.OK, "Logged out");
            }
        });
        // Sent as soon as init returns, always with OK; it does not wait for any answer from the
        // SDK.
        UnityMsgSender.sendInit(ResultType.OK, "SDK initialized");
    }

    public void login() {
        VGPGameSDK.getInstance().showLogin(this);
    }

    public void logout() {
        VGPGameSDK.getInstance().logout();
    }

    public void userCenter() {
        VGPGameSDK.getInstance().showUserInformation(this);
    }

    public void pay(String serverId, String characterId, String itemId, String partnerToken) {
        // The four strings from the game go into one VGPPayModel in this order. The outcome comes
        // back later, only through onPaymentFinished.
        VGPGameSDK.getInstance().purchase(this, new VGPPayModel(serverId, characterId, itemId, partnerToken));
    }

    public void checkPaymentPending() {
        VGPGameSDK.getInstance().checkPaymentPending(this);
    }

    public void setGameVersion(String gameVersion) {
        VGPGameSDK.getInstance().setGameVersion(gameVersion);
    }

    public void showAds() {
        VGPGameSDK.getInstance().showAdsOnLogin(this);
    }

    public void shareImage(String url) {
        // No Unity message matches a share result, so it is only logged.
        FacebookShare.getInstance().shareImageToFB(this, url, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Utils.log("share done");
            }

            @Override
            public void onCancel() {
                Utils.log("share cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                Utils.log(error.getMessage());
            }
        });
    }

    public void exit() {
        // The exit message is sent before finish, so the game hears of the exit while the activity
        // is still running.
        UnityMsgSender.sendExit(ResultType.OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, so the base Unity activity still handles its own results before the
        // share helper sees them.
        super.onActivityResult(requestCode, resultCode, data);
        // Share results reach the share callback only through this forward.
        FacebookShare.onActivityResult(requestCode, resultCode, data);
    }
}
