/*
 * Tests the SDK's sign-in screens from the game's side: each test opens the SDK screen through
 * MainActivity, fills or clicks fields through the fragments' data bindings, and checks the SDK's
 * signed-in state, the logged-in mode stored by AppDataManager and the last message sent to Unity.
 * The base class waits for the SDK's start before each test and clears its singletons after it, so
 * every test begins signed out. The backend runs across all tests of the class, and each test uses
 * user names that no other test uses. Accounts a test needs are registered by posting straight to
 * the backend, not through the SDK. Every error check first dismisses the dialog left on screen,
 * so the message read is always the one the latest click showed.
 */
package vn.pelnovia.mongkiem.tieudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.facebook.login.LoginManager;
import com.ralletix.sdk.R;
import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.DataManager.LoggedInMode;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.databinding.ComVgpFragmentDialogIdentifyInfoConfirmBinding;
import com.ralletix.sdk.databinding.ComVgpFragmentLoginBinding;
import com.ralletix.sdk.databinding.ComVgpFragmentRegisterBinding;
import com.ralletix.sdk.databinding.ComVgpFragmentWebviewBinding;
import com.ralletix.sdk.ui.dialogidentifyinfoconfirm.DialogIdentifyInfoConfirmFragment;
import com.ralletix.sdk.ui.login.LoginFragment;
import com.ralletix.sdk.ui.register.RegisterFragment;
import com.ralletix.sdk.ui.vgpsdkActivity.VGPSDKActivity;
import com.ralletix.sdk.ui.webview.WebViewFragment;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;


/** Jobs 3-9: showLogin, password, quick play, Facebook and register sign-in, identity dialog, pages. */
public class SignInTest extends SdkHarness {
    /**
     * Seven characters, which passes the password length check that "12345" (five) fails;
     * createAccount registers every account with it.
     */
    private static final String PASSWORD = "secret1";
    /**
     * The base of the pages the SDK loads for its links, on the same port the backend is started
     * on.
     */
    private static final String SERVER = "http://localhost:18080";

    @Test
    public void quickPlayFromLoginSignsInAndTellsUnity() throws Exception {
        // signInAsGuest starts the game, asks for login and clicks quick play on the login form,
        // so the stored mode must be guest.
        MainActivity game = signInAsGuest();
        assertEquals(LoggedInMode.LOGGED_IN_MODE_GUEST.getType(), AppDataManager.getInstance().getCurrentUserLoggedInMode());
        String message = lastUnityMessage();
        // Message type 2 with result 1 is the login message that assertSignedIn also checks for.
        assertTrue(message, message.startsWith("{\"msgtype\":2,\"result\":1"));
        assertTrue(message.contains("\"token\":\"" + AppDataManager.getInstance().getUser().getUser_token() + "\""));
        // The SDK reports the stored numeric user id as text, for example id 42 as "42".
        assertEquals(VGPGameSDK.getInstance().getUserInfo().getUserId(), String.valueOf(AppDataManager.getInstance().getUser().getId()));
    }

    @Test
    public void showLoginOpensTheLoginForm() throws Exception {
        // No token is stored yet, so the SDK shows its login form rather than signing in by
        // itself.
        startGame().login();
        VGPSDKActivity sdk = openSdkScreen();
        ComVgpFragmentLoginBinding login = binding(screen(sdk, LoginFragment.class));
        assertEquals("Sign in", login.comVgpLoginFragmentTitle.getText().toString());
    }

    @Test
    public void showLoginAfterRestartSignsInWithTheStoredToken() throws Exception {
        // The id is kept because restartSdk clears the singletons that hold the user; only stored
        // values survive.
        signInAsGuest();
        long id = AppDataManager.getInstance().getUser().getId();
        restartSdk();
        assertFalse(VGPGameSDK.getInstance().isSignedIn());
        startGame().login();
        VGPSDKActivity sdk = openSdkScreen();
        // With a stored token the SDK signs in without the login form and finishes its own screen.
        waitFor(() -> VGPGameSDK.getInstance().isSignedIn());
        assertNull(sdk.getSupportFragmentManager().findFragmentByTag(LoginFragment.TAG));
        assertTrue(sdk.isFinishing());
        assertEquals(String.valueOf(id), VGPGameSDK.getInstance().getUserInfo().getUserId());
        // A guest's name is not checked, only the mode and the token sent to Unity.
        assertSignedIn(LoggedInMode.LOGGED_IN_MODE_GUEST, null);
    }

    @Test
    public void passwordSignInSignsInAndTellsUnity() throws Exception {
        createAccount("player04");
        // The terms box is ticked, so only the server's answer decides the result.
        click(fillLogin(openLogin(), "player04", PASSWORD, true).comVgpFragmentLoginButton);
        waitFor(() -> VGPGameSDK.getInstance().isSignedIn());
        assertSignedIn(LoggedInMode.LOGGED_IN_MODE_SERVER, "player04");
    }

    @Test
    public void passwordSignInChecksTermsLengthsAndServerAnswer() throws Exception {
        createAccount("player4r");
        VGPSDKActivity sdk = openLogin();
        // The terms box is left unticked, so the first click fails on terms before any length
        // check.
        View button = fillLogin(sdk, "player4r", PASSWORD, false).comVgpFragmentLoginButton;
        assertEquals(text(R.string.com_ralletix_terms_of_use_fail), errorOn(button));
        fillLogin(sdk, "abc", PASSWORD, true);
        // Each later fill ticks the terms box, so the next rule in line is tested; "abc" is a
        // three-letter name.
        assertEquals(text(R.string.com_ralletix_username_field_too_short), errorOn(button));
        fillLogin(sdk, "player4r", "12345", true);
        assertEquals(text(R.string.com_ralletix_password_field_too_short), errorOn(button));
        fillLogin(sdk, "player4r", "wrong-password", true);
        // This password passes every local check, so the message comes from the server's answer.
        assertEquals("Wrong username or password", errorOn(button));
        assertFalse(VGPGameSDK.getInstance().isSignedIn());
    }

    @Test
    public void quickPlayFromRegisterScreenSignsIn() throws Exception {
        // The register screen has its own quick-play button, separate from the login form's.
        click(openRegister(openLogin()).comVgpImageLoginQuickGameBtn);
        waitFor(() -> VGPGameSDK.getInstance().isSignedIn());
        assertSignedIn(LoggedInMode.LOGGED_IN_MODE_GUEST, null);
    }

    @Test
    public void facebookFromLoginSignsInAndTellsUnity() throws Exception {
        VGPSDKActivity sdk = openLogin();
        ComVgpFragmentLoginBinding login = binding(screen(sdk, LoginFragment.class));
        // The click starts the Facebook login activity for a result; answerFacebook reads that
        // request and answers it.
        click(login.comVgpImageLoginFacebookBtn);
        // answerFacebook sends the user id with the access token "token-fb1001".
        answerFacebook(sdk, Activity.RESULT_OK, "fb1001");
        waitFor(() -> VGPGameSDK.getInstance().isSignedIn());
        assertSignedIn(LoggedInMode.LOGGED_IN_MODE_FB, "fb1001");
    }

    @Test
    public void facebookFromRegisterScreenCancelledThenSignedIn() throws Exception {
        VGPSDKActivity sdk = openLogin();
        View facebook = openRegister(sdk).comVgpImageLoginFacebookBtn;
        click(facebook);
        // A cancelled result carries no data, and the user stays logged out.
        answerFacebook(sdk, Activity.RESULT_CANCELED, null);
        assertEquals(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(), AppDataManager.getInstance().getCurrentUserLoggedInMode());
        assertFalse(VGPGameSDK.getInstance().isSignedIn());
        // A token the graph knows no user for: the profile request fails and the failure shows.
        click(facebook);
        // Built by hand because answerFacebook always adds a user id; this answer carries only the
        // token.
        shadowOf(sdk).receiveResult(shadowOf(sdk).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, "token-nobody"));
        assertEquals("No user for this access token", dialogMessage());
        assertFalse(VGPGameSDK.getInstance().isSignedIn());
        // The same button still works after a cancel and a failure, and the third attempt signs
        // in.
        click(facebook);
        answerFacebook(sdk, Activity.RESULT_OK, "fb2002");
        waitFor(() -> VGPGameSDK.getInstance().isSignedIn());
        assertSignedIn(LoggedInMode.LOGGED_IN_MODE_FB, "fb2002");
    }

    @Test
    public void registerCreatesTheAccountAndSignsIn() throws Exception {
        ComVgpFragmentRegisterBinding register = openRegister(openLogin());
        // Password and confirmation match and the terms box is ticked, so every local check
        // passes.
        fillRegister(register, "player07", PASSWORD, PASSWORD, true);
        click(register.comVgpFragmentLoginButton);
        waitFor(() -> VGPGameSDK.getInstance().isSignedIn());
        assertSignedIn(LoggedInMode.LOGGED_IN_MODE_SERVER, "player07");
        // Signing in with the same name and password straight at the backend proves the account
        // was stored.
        assertTrue(post("login", "username=" + "player07" + "&password=" + PASSWORD).contains("\"code\":200"));
    }

    @Test
    public void registerChecksTermsLengthsMatchAndTakenName() throws Exception {
        createAccount("player7t");
        ComVgpFragmentRegisterBinding register = openRegister(openLogin());
        View button = register.comVgpFragmentLoginButton;
        // The name is valid and the terms box is unticked, so the terms check fails first.
        fillRegister(register, "player7r", PASSWORD, PASSWORD, false);
        assertEquals(text(R.string.com_ralletix_terms_of_use_fail), errorOn(button));
        // The padded name must still be rejected as too short.
        fillRegister(register, "  abc  ", PASSWORD, PASSWORD, true);
        assertEquals(text(R.string.com_ralletix_username_field_too_short), errorOn(button));
        fillRegister(register, "player7r", "12345", "12345", true);
        assertEquals(text(R.string.com_ralletix_password_field_too_short), errorOn(button));
        // The confirmation differs by one trailing character.
        fillRegister(register, "player7r", PASSWORD, PASSWORD + "x", true);
        assertEquals(text(R.string.com_ralletix_confirm_password_not_match), errorOn(button));
        fillRegister(register, "player7t", PASSWORD, PASSWORD, true);
        // Only the server knows the name is taken, so this check comes after every local one
        // passes.
        assertEquals("Username already exists", errorOn(button));
        assertFalse(VGPGameSDK.getInstance().isSignedIn());
        // A 401 for the valid name shows that none of the rejected attempts created the account.
        assertTrue(post("login", "username=" + "player7r" + "&password=" + PASSWORD).contains("\"code\":401"));
    }

    @Test
    public void identityDialogConfirmOpensTheIdentityPage() throws Exception {
        createAccount("player08");
        // The first flag makes identity info required and the second marks the user under age, as
        // in the cancel test below.
        backend.setIdentityFlags("player08", true, false);
        VGPSDKActivity sdk = openLogin();
        click(fillLogin(sdk, "player08", PASSWORD, true).comVgpFragmentLoginButton);
        // A required identity sign-in shows the confirm dialog instead of finishing the screen.
        ComVgpFragmentDialogIdentifyInfoConfirmBinding dialog = binding(screen(sdk, DialogIdentifyInfoConfirmFragment.class));
        assertEquals(text(R.string.com_ralletix_tttt_info_required), dialog.comVgpFragmentContentText.getText().toString());
        click(dialog.comVgpFragmentDialogOkButton);
        ComVgpFragmentWebviewBinding page = binding(screen(sdk, WebViewFragment.class));
        // The identity page's address carries the new user's token as its query value.
        assertEquals("https://games.example/account/token?password=" + AppDataManager.getInstance().getUser().getUser_token(),
                shadowOf(page.comVgpWebview).getLastLoadedUrl());
        // Confirming opens the page but does not finish the sign-in.
        assertFalse(VGPGameSDK.getInstance().isSignedIn());
    }

    @Test
    public void identityDialogCancelSkipsOnceOrSignsOut() throws Exception {
        // Identity info required, adult: cancel skips it (stored) and finishes the sign-in.
        createAccount("player8a");
        // Required and not under age.
        backend.setIdentityFlags("player8a", true, false);
        MainActivity game = startGame();
        game.login();
        VGPSDKActivity sdk = openSdkScreen();
        click(fillLogin(sdk, "player8a", PASSWORD, true).comVgpFragmentLoginButton);
        ComVgpFragmentDialogIdentifyInfoConfirmBinding dialog = binding(screen(sdk, DialogIdentifyInfoConfirmFragment.class));
        click(dialog.comVgpFragmentDialogCancelButton);
        assertSignedIn(LoggedInMode.LOGGED_IN_MODE_SERVER, "player8a");
        // The skip is read back from the stored current user, so it lasts past this session.
        assertTrue(AppDataManager.getInstance().getData("current_user", User.class).isSkip_require_identify_info());

        // Required and under age: the first cancel turns the text to under age, the second signs out.
        game.logout();
        createAccount("player8b");
        backend.setIdentityFlags("player8b", true, true);
        game.login();
        sdk = openSdkScreen();
        click(fillLogin(sdk, "player8b", PASSWORD, true).comVgpFragmentLoginButton);
        dialog = binding(screen(sdk, DialogIdentifyInfoConfirmFragment.class));
        assertEquals(text(R.string.com_ralletix_tttt_info_required), dialog.comVgpFragmentContentText.getText().toString());
        // The count before the cancels lets the test prove that no message reaches Unity when the
        // dialog signs the user out.
        int sent = UnityPlayer.sentMessages.size();
        click(dialog.comVgpFragmentDialogCancelButton);
        assertEquals(text(R.string.com_ralletix_under_age), dialog.comVgpFragmentContentText.getText().toString());
        // The first cancel only changes the text; the screen stays open.
        assertFalse(sdk.isFinishing());
        click(dialog.comVgpFragmentDialogCancelButton);
        assertEquals(LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(), AppDataManager.getInstance().getCurrentUserLoggedInMode());
        assertNull(AppDataManager.getInstance().getUser());
        assertTrue(sdk.isFinishing());
        // Signing out from the dialog sends Unity nothing, unlike a game logout.
        assertEquals(sent, UnityPlayer.sentMessages.size());
    }

    @Test
    public void forgotPasswordAndTermsLinksOpenTheServerPages() throws Exception {
        VGPSDKActivity sdk = openLogin();
        ComVgpFragmentLoginBinding login = binding(screen(sdk, LoginFragment.class));
        click(login.comVgpFragmentLoginForgotPasswordButton);
        ComVgpFragmentWebviewBinding page = binding(screen(sdk, WebViewFragment.class));
        assertEquals(SERVER + "/pages/forgot", shadowOf(page.comVgpWebview).getLastLoadedUrl());
        // The page's back button returns to the login form, which is looked up again before its
        // terms link is clicked.
        click(page.comVgpFragmentTitle.comVgpBackButton);
        login = binding(screen(sdk, LoginFragment.class));
        click(login.includeCheckBok.comVgpTermsOfUseText);
        page = binding(screen(sdk, WebViewFragment.class));
        assertEquals(SERVER + "/pages/terms", shadowOf(page.comVgpWebview).getLastLoadedUrl());
    }

    /** The user is signed in with this mode and Unity got the login message with their token (and name). */
    private static void assertSignedIn(LoggedInMode mode, String userName) {
        // Checks the state both in the SDK and in the stored mode, then the last message sent to
        // Unity.
        assertTrue(VGPGameSDK.getInstance().isSignedIn());
        assertEquals(mode.getType(), AppDataManager.getInstance().getCurrentUserLoggedInMode());
        String message = lastUnityMessage();
        assertTrue(message, message.startsWith("{\"msgtype\":2,\"result\":1"));
        assertTrue(message, message.contains("\"token\":\"" + AppDataManager.getInstance().getUser().getUser_token() + "\""));
        // Guests are passed a null name, so the name is only checked for named accounts.
        if (userName != null) assertTrue(message, message.contains("\"userName\":\"" + userName + "\""));
    }

    /**
     * Each call starts a new game activity and asks it for login.
     */
    private static VGPSDKActivity openLogin() throws Exception {
        startGame().login();
        return openSdkScreen();
    }

    private static ComVgpFragmentRegisterBinding openRegister(VGPSDKActivity sdk) throws Exception {
        ComVgpFragmentLoginBinding login = binding(screen(sdk, LoginFragment.class));
        // The register screen is reached only through the login form's register button.
        click(login.conVgpLoginBtnRegister);
        return binding(screen(sdk, RegisterFragment.class));
    }

    /**
     * Waits for the login form on each call and overwrites all three inputs, so one fill never
     * keeps values from the previous one.
     */
    private static ComVgpFragmentLoginBinding fillLogin(VGPSDKActivity sdk, String name, String password, boolean terms) throws Exception {
        ComVgpFragmentLoginBinding login = binding(screen(sdk, LoginFragment.class));
        login.comVgpFragmentLoginUsernameEdit.setText(name);
        login.comVgpFragmentLoginPasswordEdit.setText(password);
        login.includeCheckBok.comVgpCheckBox.setChecked(terms);
        return login;
    }

    /**
     * Takes the binding directly, since the register screen stays shown across the checks.
     */
    private static void fillRegister(ComVgpFragmentRegisterBinding register, String name, String password, String confirm, boolean terms) {
        register.comVgpFragmentRegisterUsernameEdit.setText(name);
        register.comVgpFragmentRegisterPasswordEdit.setText(password);
        register.comVgpFragmentRegisterConfirmPasswordEdit.setText(confirm);
        register.includeCheckBok.comVgpCheckBox.setChecked(terms);
    }

    /** Clicks and returns the message of the error dialog the click shows. */
    private static String errorOn(View button) throws Exception {
        // dialogMessage reads the latest alert dialog that is showing, so the old one must be
        // dismissed or its message would be read again.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        if (shown != null) shown.dismiss();
        click(button);
        return dialogMessage();
    }

    private static String text(int id) {
        // Resolves strings through the app, so the checks follow the SDK's own resource texts.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void createAccount(String name) throws Exception {
        // Registers through the backend's form endpoint and fails the test unless the answer has
        // code 200.
        assertTrue(post("register", "username=" + name + "&password=" + PASSWORD).contains("\"code\":200"));
    }
}
