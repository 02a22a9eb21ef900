/*
 * Runs one first sign-in from start to finish and prints what happens, for a person to read rather
 * than for assertions. It does not extend the shared harness: it starts its own backend for the
 * class, sets up the Firebase init provider and builds the game activity itself. The flow goes
 * init, login, then opening the SDK screen from the intent the game started, waiting for the login
 * fragment and clicking quick play. It prints the visible texts and hints of the login screen, and
 * then every message Unity received once at least two have arrived, the init message and the login
 * message.
 */
package vn.pelnovia.mongkiem.tieudao;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.firebase.provider.FirebaseInitProvider;
import com.ralletix.backend.GameBackend;
import com.ralletix.sdk.databinding.ComVgpFragmentLoginBinding;
import com.ralletix.sdk.ui.vgpsdkActivity.VGPSDKActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;
import java.util.logging.LogManager;

/**
 * The start command: runs the game app on Robolectric with the backend stand-in and plays Unity's
 * part for a first sign-in (init, login, quick play), printing the SDK screen and Unity's messages.
 * Run with: mvn -B -q test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    /**
     * Started once before the test and stopped after it.
     */
    private static GameBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // OkHttp logs every request through java.util.logging; the start prints only its own lines.
        LogManager.getLogManager().reset();
        // Runs before the app is created, so the SDK's start finds its server.
        backend = new GameBackend(18080, 0);
        // Port 18080 with a zero wallet; no purchase is made here.
        backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        // Sets up the Firebase content provider the app's start needs, before the game activity is
        // built.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        game.init();
        game.login();
        Intent[] sdkIntent = new Intent[1];
        // The SDK screen is found from the intent the game activity started, held in an array so
        // the lambda can assign it.
        waitFor(() -> (sdkIntent[0] = shadowOf(game).getNextStartedActivity()) != null);
        VGPSDKActivity sdk = Robolectric.buildActivity(VGPSDKActivity.class, sdkIntent[0]).setup().get();
        Fragment[] login = new Fragment[1];
        // Waits for any fragment in the container, which on a first start is the login form.
        waitFor(() -> (login[0] = sdk.getSupportFragmentManager().findFragmentById(com.ralletix.sdk.R.id.com_ralletix_container)) != null);
        System.out.println("== SDK screen ==");
        print(login[0].requireView());
        ComVgpFragmentLoginBinding binding = DataBindingUtil.getBinding(login[0].requireView());
        binding.comVgpImageQuickGameBtn.performClick();
        // Two messages: the init answer and the login answer after quick play.
        waitFor(() -> UnityPlayer.sentMessages.size() >= 2);
        System.out.println("== Unity received ==");
        for (String message : UnityPlayer.sentMessages) {
            System.out.println(message);
        }
    }

    private static void print(View view) {
        // Hidden views and their children are skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof EditText) {
            // Input fields print their hint in brackets, since they start empty.
            System.out.println("[" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Walks the view tree depth first, in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of idling the main looper and 20 ms of sleep, about ten seconds in
        // all, before the wait fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
