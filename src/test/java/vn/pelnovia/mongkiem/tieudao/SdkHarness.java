package vn.pelnovia.mongkiem.tieudao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.facebook.login.LoginManager;
import com.ralletix.backend.GameBackend;
import com.ralletix.sdk.R;
import com.ralletix.sdk.VGPGameSDK;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.remote.implement.LogServerImpl;
import com.ralletix.sdk.databinding.ComVgpFragmentLoginBinding;
import com.ralletix.sdk.initializer.VGPInit;
import com.ralletix.sdk.initializer.VGPLifeCycle;
import com.ralletix.sdk.partner.helper.FacebookLogin;
import com.ralletix.sdk.ui.login.LoginFragment;
import com.ralletix.sdk.ui.vgpsdkActivity.VGPSDKActivity;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.billing.BillingDataSource;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.logging.LogManager;

/**
 * Runs the game app as Robolectric starts it (MyApplication, the SDK's start) against the backend
 * stand-in, and plays Unity's part through MainActivity. The SDK keeps process-wide singletons,
 * which outlive a test in one sandbox, so they are cleared after each test and the next test's
 * app starts the SDK afresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkHarness {
    /** Each new account's wallet: pays gem001 (100) once, not gem005 (500). */
    protected static final long WALLET = 100;
    protected static GameBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // OkHttp logs every request through java.util.logging.
        LogManager.getLogManager().reset();
        backend = new GameBackend(18080, WALLET);
        backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void waitForSdkStart() throws Exception {
        waitFor(() -> VGPInit.appContainer != null);
    }

    @After
    public void clearSingletons() throws Exception {
        for (Class<?> type : new Class<?>[]{VGPLifeCycle.class, VGPInit.class, AppDataManager.class, VGPGameSDK.class, BillingDataSource.class, FacebookLogin.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && field.getType() != String.class) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        clearLogParams();
        Constants.IS_SERVER_CONFIG_INITIALIZED = false;
        UnityPlayer.sentMessages.clear();
    }

    protected static void clearLogParams() throws IllegalAccessException {
        for (Field field : LogServerImpl.Params.class.getFields()) {
            field.set(null, field.getType() == boolean.class ? (Object) false : null);
        }
    }

    /** A new app start, as MyApplication makes it: only stored values are kept. */
    protected void restartSdk() throws Exception {
        clearSingletons();
        VGPLifeCycle.getInstance(RuntimeEnvironment.getApplication());
        waitForSdkStart();
    }

    /** The game's activity after Unity's init call. */
    protected static MainActivity startGame() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        game.init();
        return game;
    }

    /** The SDK screen the last call to the SDK started. */
    protected static VGPSDKActivity openSdkScreen() throws Exception {
        return openSdkController().get();
    }

    /** Like openSdkScreen, keeping the controller that drives the screen's lifecycle. */
    protected static ActivityController<VGPSDKActivity> openSdkController() throws Exception {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(VGPSDKActivity.class, intent[0]).setup();
    }

    /** Waits until the SDK screen shows a fragment of this class, and returns it. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F screen(VGPSDKActivity sdk, Class<F> type) throws Exception {
        waitFor(() -> type.isInstance(sdk.getSupportFragmentManager().findFragmentById(R.id.com_ralletix_container)));
        return (F) sdk.getSupportFragmentManager().findFragmentById(R.id.com_ralletix_container);
    }

    protected static <B extends ViewDataBinding> B binding(Fragment fragment) {
        return DataBindingUtil.getBinding(fragment.requireView());
    }

    /** Signs a new guest in from the login screen; returns the game's activity. */
    protected static MainActivity signInAsGuest() throws Exception {
        MainActivity game = startGame();
        game.login();
        VGPSDKActivity sdk = openSdkScreen();
        ComVgpFragmentLoginBinding login = binding(screen(sdk, LoginFragment.class));
        login.comVgpImageQuickGameBtn.performClick();
        waitFor(() -> VGPGameSDK.getInstance().isSignedIn());
        return game;
    }

    protected static void click(View view) throws Exception {
        view.performClick();
        idle();
    }

    /** The message of the dialog on top, once one shows (a progress dialog is no message). */
    protected static String dialogMessage() throws Exception {
        waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog);
        });
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** Answers the Facebook app's login activity that the SDK screen started. */
    protected static void answerFacebook(VGPSDKActivity sdk, int result, String userId) {
        Intent asked = shadowOf(sdk).getNextStartedActivityForResult().intent;
        assertEquals(LoginManager.LOGIN_ACTION, asked.getAction());
        Intent answer = userId == null ? null : new Intent()
                .putExtra(LoginManager.EXTRA_USER_ID, userId).putExtra(LoginManager.EXTRA_ACCESS_TOKEN, "token-" + userId);
        shadowOf(sdk).receiveResult(asked, result, answer);
        idle();
    }

    /** Posts a form to a backend endpoint as another client would; returns the answer's text. */
    protected static String post(String endpoint, String form) throws Exception {
        HttpURLConnection request = (HttpURLConnection) new URL("http://localhost:18080/tieudao/6/" + endpoint).openConnection();
        request.setDoOutput(true);
        try (OutputStream out = request.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(request.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    protected static String lastUnityMessage() {
        return UnityPlayer.sentMessages.get(UnityPlayer.sentMessages.size() - 1);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the SDK's requests run on other threads. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
