/*
 * Runs sign-in and the user center with the land qualifier, so the SDK fragments inflate their
 * landscape layouts. It checks that the views bound there still reach their handlers. Register
 * leads on to a quick-game sign-in, and the account info screen shows the user's id and opens
 * account linking.
 */
package vn.pelnovia.mongkiem.tieudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentAccountInfoBinding;
import com.ralletix.sdk.databinding.ComVgpFragmentLoginBinding;
import com.ralletix.sdk.databinding.ComVgpFragmentRegisterBinding;
import com.ralletix.sdk.ui.accountLink.AccountLinkFragment;
import com.ralletix.sdk.ui.accountinfo.AccountInfoFragment;
import com.ralletix.sdk.ui.login.LoginFragment;
import com.ralletix.sdk.ui.register.RegisterFragment;
import com.ralletix.sdk.ui.vgpsdkActivity.VGPSDKActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The SDK screens in landscape, where the layout-land bindings fill other fields.
 */
@Config(qualifiers = "land")
public class LandscapeTest extends SdkHarness {

    @Test
    public void landscapeScreensReachTheirHandlers() throws Exception {
        MainActivity game = startGame();
        game.login();
        VGPSDKActivity sdk = openSdkScreen();
        ComVgpFragmentLoginBinding login = binding(screen(sdk, LoginFragment.class));
        // A null guideline here would mean the landscape binding was not the one inflated.
        assertNotNull(login.comVgpFragmentLoginGuideline);
        click(login.comVgpRegisterPlayButton);
        ComVgpFragmentRegisterBinding register = binding(screen(sdk, RegisterFragment.class));
        register.comVgpRegisterQuickGameButton.performClick();
        // Quick game signs in asynchronously, so the test waits before opening the user center for
        // a signed-in user.
        waitFor(() -> VGPGameSDK.getInstance().isSignedIn());

        game.userCenter();
        VGPSDKActivity center = openSdkScreen();
        ComVgpFragmentAccountInfoBinding info = binding(screen(center, AccountInfoFragment.class));
        // The id text must equal the stored user's id written as a decimal string.
        assertEquals(String.valueOf(AppDataManager.getInstance().getUser().getId()), info.comVgpFragmentAccountIdText.getText().toString());
        click(info.comVgpFragmentAccountSecurityButton);
        // Reaching AccountLinkFragment after clicking the security button is the check itself; the
        // result is not used.
        screen(center, AccountLinkFragment.class);
    }
}
