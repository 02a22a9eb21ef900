/*
 * Checks the bridge between the game and the SDK: the calls Unity makes on MainActivity, and the
 * JSON messages UnityMsgSender sends back. One test walks init, game version, quick-play sign-in,
 * logout and exit, reading each result from the last Unity message and the SDK's state. It also
 * checks that the game version reaches the backend in logged events. The other test fixes
 * UnityMsgSender's JSON rules for each value type, for odd argument lists and for a login message
 * built from nulls.
 */
package vn.pelnovia.mongkiem.tieudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.databinding.ComVgpFragmentLoginBinding;
import com.ralletix.sdk.ui.login.LoginFragment;

import org.json.JSONArray;
import org.junit.Test;

import java.util.Arrays;

public class UnityBridgeTest extends SdkHarness {

    /** Jobs 2, 12 and 17 on one path: init, game version, sign-in, logout, exit. */
    @Test
    public void unityCallsReachTheSdkAndEventsComeBack() throws Exception {
        MainActivity game = startGame();
        // startGame calls init, which answers with message type 1 before any sign-in.
        assertEquals("{\"msgtype\":1,\"result\":1,\"msg\":\"SDK initialized\"}", lastUnityMessage());
        assertFalse(VGPGameSDK.getInstance().isSignedIn());
        assertNull(VGPGameSDK.getInstance().getUserInfo());

        // Set before login, so the sign-in's logged events carry it.
        game.setGameVersion("9.8.7");
        game.login();
        ComVgpFragmentLoginBinding login = binding(screen(openSdkScreen(), LoginFragment.class));
        click(login.comVgpImageQuickGameBtn);
        waitFor(() -> VGPGameSDK.getInstance().isSignedIn());
        User user = AppDataManager.getInstance().getUser();
        assertEquals(user.getUsername(), VGPGameSDK.getInstance().getUserInfo().getUserName());
        // Events reach the backend on other threads, so the test waits for them rather than
        // asserting at once.
        waitFor(() -> backend.logEvents().toString().contains("\"game_version\":\"9.8.7\""));

        game.logout();
        // Logout answers Unity with type 3 and clears both the stored user and the SDK's user
        // info.
        assertEquals("{\"msgtype\":3,\"result\":1,\"msg\":\"Logged out\"}", lastUnityMessage());
        assertEquals(DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType(), AppDataManager.getInstance().getCurrentUserLoggedInMode());
        assertNull(AppDataManager.getInstance().getUser());
        assertFalse(VGPGameSDK.getInstance().isSignedIn());
        assertNull(VGPGameSDK.getInstance().getUserInfo());

        game.exit();
        // Exit answers with type 5 and finishes the game activity.
        assertEquals("{\"msgtype\":5,\"result\":1}", lastUnityMessage());
        assertTrue(game.isFinishing());
    }

    @Test
    public void jsonRules() {
        // Arguments alternate key and value; a float and a long are written as numbers, a
        // JSONArray as an array, and a List as its text.
        assertEquals("{\"i\":1,\"d\":1.5,\"f\":2.5,\"l\":3,\"b\":true,\"s\":\"x\",\"a\":[1],\"list\":\"[1, y]\"}",
                UnityMsgSender.GetJsonStr(new Object[]{"i", 1, "d", 1.5, "f", 2.5f, "l", 3L, "b", true, "s", "x",
                        "a", new JSONArray().put(1), "list", Arrays.asList(1, "y")}));
        // Odd trailing argument ignored; other types, null included, written as "<typeerror>".
        assertEquals("{\"o\":\"<typeerror>\",\"n\":\"<typeerror>\"}",
                UnityMsgSender.GetJsonStr(new Object[]{"o", new Object(), "n", null, "tail"}));
        // Keys that are not strings give an empty string, not an empty object.
        assertEquals("", UnityMsgSender.GetJsonStr(new Object[]{1, 2}));

        // Every null argument becomes an empty string in the login message, after the fixed
        // message text.
        UnityMsgSender.sendLoginSucess(null, null, null, null);
        assertEquals("{\"msgtype\":2,\"result\":1,\"msg\":\"登陆成功\",\"userId\":\"\",\"token\":\"\",\"userName\":\"\",\"appId\":\"\"}",
                lastUnityMessage());
    }
}
