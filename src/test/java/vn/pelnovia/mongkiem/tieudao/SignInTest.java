package vn.pelnovia.mongkiem.tieudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.databinding.ComVgpFragmentLoginBinding;
import com.ralletix.sdk.ui.login.LoginFragment;
import com.ralletix.sdk.ui.vgpsdkActivity.VGPSDKActivity;

import org.junit.Test;

public class SignInTest extends SdkHarness {

    @Test
    public void quickPlayFromLoginSignsInAndTellsUnity() throws Exception {
        MainActivity game = signInAsGuest();
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_GUEST.getType(), AppDataManager.getInstance().getCurrentUserLoggedInMode());
        String message = lastUnityMessage();
        assertTrue(message, message.startsWith("{\"msgtype\":2,\"result\":1"));
        assertTrue(message.contains("\"token\":\"" + AppDataManager.getInstance().getUser().getUser_token() + "\""));
        assertEquals(VGPGameSDK.getInstance().getUserInfo().getUserId(), String.valueOf(AppDataManager.getInstance().getUser().getId()));
    }

    @Test
    public void showLoginOpensTheLoginForm() throws Exception {
        startGame().login();
        VGPSDKActivity sdk = openSdkScreen();
        ComVgpFragmentLoginBinding login = binding(screen(sdk, LoginFragment.class));
        assertEquals("Sign in", login.comVgpLoginFragmentTitle.getText().toString());
    }
}
