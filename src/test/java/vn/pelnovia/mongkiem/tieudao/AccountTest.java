/*
 * Drives the SDK's account screens end to end under Robolectric, starting from the game activity's
 * public methods. Each test signs a guest in, opens a screen, taps views and then checks what the
 * screen shows, which toasts and dialogs appear, what the game is told, and what the backend holds
 * afterwards. Backend state is read back by posting token_login with the stored token. The helpers
 * share the sdk field, so openUserCenter must run before openLinkScreen or facebookLoginAs in the
 * same test.
 */
package vn.pelnovia.mongkiem.tieudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.widget.ImageView;

import com.ralletix.sdk.R;
import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.databinding.ComVgpFragmentAccountInfoBinding;
import com.ralletix.sdk.databinding.ComVgpFragmentAccountLinkBinding;
import com.ralletix.sdk.databinding.ComVgpFragmentLoginBinding;
import com.ralletix.sdk.databinding.ComVgpFragmentWebviewBinding;
import com.ralletix.sdk.ui.accountLink.AccountLinkFragment;
import com.ralletix.sdk.ui.accountinfo.AccountInfoFragment;
import com.ralletix.sdk.ui.login.LoginFragment;
import com.ralletix.sdk.ui.vgpsdkActivity.VGPSDKActivity;
import com.ralletix.sdk.ui.webview.WebViewFragment;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountTest extends SdkHarness {
    /**
     * Set only by openUserCenter and read by the later helpers and asserts of the same test.
     */
    private VGPSDKActivity sdk;

    @Test
    public void userCenterShowsTheAccountAndOpensItsSecurity() throws Exception {
        ComVgpFragmentAccountInfoBinding info = openUserCenter();
        User user = AppDataManager.getInstance().getUser();
        assertEquals(String.valueOf(user.getId()), info.comVgpFragmentAccountIdText.getText().toString());
        assertEquals(user.getUsername(), info.comVgpFragmentAccountNameText.getText().toString());
        click(info.comVgpFragmentAccountSecurityButton);
        screen(sdk, AccountLinkFragment.class);
    }

    @Test
    public void deleteAccountAfterConfirmationSignsOut() throws Exception {
        ComVgpFragmentAccountInfoBinding info = openUserCenter();
        // The token is read before the delete so the backend can be asked afterwards whether it
        // still logs in; a 401 on token_login shows the account is gone.
        String token = AppDataManager.getInstance().getUser().getUser_token();
        confirmDelete(info);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(sdk.getString(R.string.com_ralletix_text_delete_account_success), ShadowToast.getTextOfLatestToast());
        assertFalse(VGPGameSDK.getInstance().isSignedIn());
        // The failure test below checks that no message of this type is sent at any point.
        assertTrue(lastUnityMessage(), lastUnityMessage().startsWith("{\"msgtype\":3,\"result\":1"));
        assertTrue(post("token_login", "token=" + token).contains("\"code\":401"));
    }

    @Test
    public void deleteFailureShowsTheCodeAndKeepsTheLogin() throws Exception {
        ComVgpFragmentAccountInfoBinding info = openUserCenter();
        // Deleted meanwhile from elsewhere: the backend no longer knows the token.
        post("delete_account", "token=" + AppDataManager.getInstance().getUser().getUser_token());
        confirmDelete(info);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The failure text is followed directly by the backend's code, here 401, because the token
        // was already deleted by the post above.
        assertEquals(sdk.getString(R.string.com_ralletix_text_delete_account_fails) + 401, ShadowToast.getTextOfLatestToast());
        assertTrue(VGPGameSDK.getInstance().isSignedIn());
        // Searches every message sent, not only the last one, so no such message can have gone out
        // earlier in the test.
        assertFalse(UnityPlayer.sentMessages.toString().contains("\"msgtype\":3"));
    }

    /** Job 9: the account page and the title bar's support button. */
    @Test
    public void accountPageAndSupportOpenWebPages() throws Exception {
        ComVgpFragmentAccountInfoBinding info = openUserCenter();
        // Cleared so that the next check sees only what the support button starts.
        shadowOf(sdk).clearNextStartedActivities();
        click(info.comVgpFragmentTitle.comVgpSupportButton);
        assertNull("no app handles http yet", shadowOf(sdk).getNextStartedActivity());

        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        ShadowPackageManager packages = shadowOf(sdk.getPackageManager());
        // Registers an activity with a VIEW filter for the http scheme, so the same click now
        // resolves and starts the help intent.
        packages.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, filter);
        click(info.comVgpFragmentTitle.comVgpSupportButton);
        Intent help = shadowOf(sdk).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("http://localhost:18080/pages/help", help.getDataString());

        click(info.comVgpFragmentAccountLinkButton);
        ComVgpFragmentWebviewBinding page = binding(screen(sdk, WebViewFragment.class));
        String url = shadowOf(page.comVgpWebview).getLastLoadedUrl();
        // The page's address ends with the user's token, which ties the page to the signed-in
        // account.
        assertTrue(url, url.endsWith(AppDataManager.getInstance().getUser().getUser_token()));

        // Turned, the page is built again with its address, under its tag.
        Configuration turned = new Configuration(sdk.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // onConfigurationChanged is called directly. The asserts then need a new binding, found by
        // WebViewFragment.TAG, that loads the same url.
        sdk.onConfigurationChanged(turned);
        idle();
        ComVgpFragmentWebviewBinding again = binding(sdk.getSupportFragmentManager().findFragmentByTag(WebViewFragment.TAG));
        // assertNotSame shows that a new view was bound rather than the old one being kept.
        assertNotSame(page, again);
        assertEquals(url, shadowOf(again.comVgpWebview).getLastLoadedUrl());
    }

    @Test
    public void quickPlayUnlinkAndLinkFollowIconsAndBackend() throws Exception {
        ComVgpFragmentAccountLinkBinding link = openLinkScreen();
        ImageView quickPlay = link.comVgpImageLikedQuickGame;
        // Icons are compared by the drawable resource they were created from. A guest starts with
        // quick play linked and Facebook unlinked.
        assertEquals(R.drawable.com_ralletix_linked_quick_game, icon(quickPlay));
        assertEquals(R.drawable.com_ralletix_unlinked_facebook, icon(link.comVgpImageLikedFacebook));
        click(quickPlay);
        waitFor(() -> icon(quickPlay) == R.drawable.com_ralletix_unlinked_quick_game);
        // The backend's link list is empty after the unlink and holds one entry again after the
        // relink, matching the icon at each step.
        assertEquals("[]", backendConnect());
        click(quickPlay);
        waitFor(() -> icon(quickPlay) == R.drawable.com_ralletix_linked_quick_game);
        assertEquals("[1]", backendConnect());
    }

    @Test
    public void facebookLinkUnlinkAndAnotherAccountsFacebook() throws Exception {
        // Signing in first with fb-taken gives that Facebook id to another account, so linking it
        // here must be refused.
        post("login_facebook", "username=fb-taken&password=t");  // another player's account
        ImageView facebook = openLinkScreen().comVgpImageLikedFacebook;
        facebookLoginAs(facebook, "fb-taken");
        assertEquals("This Facebook account is linked to another account", dialogMessage());
        assertEquals(R.drawable.com_ralletix_unlinked_facebook, icon(facebook));
        // The refused link leaves the icon unlinked. The dialog is dismissed so the next attempt
        // starts with no dialog open.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // The same Facebook login toggles the link: the first time adds an entry to the list, and
        // the second time removes it again, leaving only the entry that was there before.
        facebookLoginAs(facebook, "fb-mine");
        waitFor(() -> icon(facebook) == R.drawable.com_ralletix_linked_facebook);
        assertEquals("[1,3]", backendConnect());
        facebookLoginAs(facebook, "fb-mine");
        waitFor(() -> icon(facebook) == R.drawable.com_ralletix_unlinked_facebook);
        assertEquals("[1]", backendConnect());
    }

    /** decideNextAction: logged out -> login form whatever the flag; signed in + sign-in flag -> token login. */
    @Test
    public void sdkScreenFollowsLoginStateAndFlag() throws Exception {
        MainActivity game = startGame();
        // While logged out, the user center shows the login form, and quick play there signs the
        // guest in.
        game.userCenter();
        ComVgpFragmentLoginBinding login = binding(screen(openSdkScreen(), LoginFragment.class));
        click(login.comVgpImageQuickGameBtn);
        waitFor(() -> VGPGameSDK.getInstance().isSignedIn());

        // Cleared so that lastUnityMessage afterwards comes only from this second round.
        UnityPlayer.sentMessages.clear();
        game.login();
        VGPSDKActivity again = openSdkScreen();
        waitFor(again::isFinishing);
        // With a user signed in, the screen finishes without placing any fragment, and the game
        // gets a message carrying the stored token.
        assertNull(again.getSupportFragmentManager().findFragmentById(R.id.com_ralletix_container));
        String token = AppDataManager.getInstance().getUser().getUser_token();
        assertTrue(lastUnityMessage().startsWith("{\"msgtype\":2,\"result\":1"));
        assertTrue(lastUnityMessage().contains("\"token\":\"" + token + "\""));
    }

    /** Job 16: one dialog per ad of the server settings; a tap on its image opens the ad. */
    @Test
    public void showAdsShowsTheAdAndOpensItsUrl() throws Exception {
        MainActivity game = signInAsGuest();
        // The shown list keeps the test's earlier dialogs, so the count is taken first and exactly
        // one more dialog must appear.
        int shown = ShadowDialog.getShownDialogs().size();
        game.showAds();
        idle();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        ImageView image = (ImageView) shadowOf(ad).getView();
        // The dialog's view is the ImageView. Waiting for its drawable means Glide has loaded the
        // image before the tap.
        waitFor(() -> image.getDrawable() != null);
        click(image);
        Intent open = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://localhost:18080/pages/ad", open.getDataString());
        // A single tap both starts the VIEW intent and dismisses the dialog.
        assertFalse(ad.isShowing());
    }

    /** Signs a guest in and opens the user center; keeps its SDK screen in sdk. */
    private ComVgpFragmentAccountInfoBinding openUserCenter() throws Exception {
        signInAsGuest().userCenter();
        sdk = openSdkScreen();
        ComVgpFragmentAccountInfoBinding info = binding(screen(sdk, AccountInfoFragment.class));
        // idle lets work posted while the screen opened finish before callers read its views.
        idle();
        return info;
    }

    private ComVgpFragmentAccountLinkBinding openLinkScreen() throws Exception {
        click(openUserCenter().comVgpFragmentAccountSecurityButton);
        ComVgpFragmentAccountLinkBinding link = binding(screen(sdk, AccountLinkFragment.class));
        idle();
        return link;
    }

    private static void confirmDelete(ComVgpFragmentAccountInfoBinding info) throws Exception {
        click(info.comVgpFragmentDeleteAccountButton);
        // The confirmation text must end with the username, so the tap goes to the delete dialog
        // and not some other dialog.
        assertTrue(dialogMessage().endsWith(AppDataManager.getInstance().getUser().getUsername()));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Taps the Facebook icon and answers the Facebook app's login as this Facebook user. */
    private void facebookLoginAs(ImageView facebook, String facebookId) throws Exception {
        click(facebook);
        answerFacebook(sdk, Activity.RESULT_OK, facebookId);
    }

    private static int icon(ImageView view) {
        // Robolectric's shadow keeps the resource id a drawable was made from, so icons compare as
        // ints.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The signed-in user's links as the backend's token login lists them. */
    private static String backendConnect() throws Exception {
        // Takes the first connect array from the token_login reply; for example, "connect":[1,3]
        // gives [1,3]. The assert fails the test when the reply has none.
        Matcher connect = Pattern.compile("\"connect\":(\\[[^]]*])")
                .matcher(post("token_login", "token=" + AppDataManager.getInstance().getUser().getUser_token()));
        assertTrue(connect.find());
        return connect.group(1);
    }
}
