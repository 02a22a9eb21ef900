/*
 * Tests the SDK's exchanges with outside services through the shared harness. It covers log events
 * posted to the backend and the rules for their bodies, push token handling and notifications, and
 * the Meta install referrer. That referrer is read from a content provider the test registers
 * itself. Photo sharing to the Facebook app is also covered. Log checks go through logEvent, which
 * waits until the backend holds an event with the wanted name and vgp_id.
 * ReferrerProvider.referrer and LogServerImpl.Params.is_an are static, so a value set in one test
 * is seen by later reads.
 */
package vn.pelnovia.mongkiem.tieudao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.facebook.share.widget.ShareDialog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.model.referrer.ReferrerDetail;
import com.ralletix.sdk.data.remote.implement.LogServerImpl;
import com.ralletix.sdk.partner.helper.InstallReferrerMeta;
import com.ralletix.sdk.push.VGPMessagingService;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.DecoderURL;
import com.ralletix.sdk.utils.DeviceUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

/**
 * The outside services the SDK works with: the log server, push, the Meta install referrer and
 * the Facebook app's photo share.
 */
public class PartnersTest extends SdkHarness {
    /**
     * registerReferrerProvider publishes ReferrerProvider under this authority.
     */
    private static final String REFERRER_AUTHORITY = "com.facebook.katana.provider.InstallReferrerProvider";
    /**
     * Served by the local test backend and used as the image in the share tests.
     */
    private static final String AD_URL = "http://localhost:18080/images/ad.png";

    @After
    public void clearFirebase() {
        // Clearing FirebaseApp's instances lets each test's pushService start Firebase afresh.
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void signInLogsLoginSuccessWithDeviceGameAndUser() throws Exception {
        // The handler must be added before sign-in, or the request lines of that sign-in are not
        // caught.
        List<LogRecord> okHttpLog = okHttpLog();
        signInAsGuest();
        // Matching on the new user's id means only this sign-in's login_success event is taken.
        JSONObject event = logEvent("login_success", userId());
        assertEquals("tieudao", event.getString("game_id"));
        assertEquals(DeviceUtils.getDeviceName(), event.getString("device"));
        assertEquals(Build.VERSION.RELEASE, event.getString("os_version"));
        // The system log gets the request's line, not the body with its ids.
        assertTrue(okHttpLog.stream().anyMatch(record -> record.getMessage().startsWith("--> POST http://localhost:18080/log")));
        // Looking for the quoted key name catches any logged line that would carry the body.
        assertFalse(okHttpLog.stream().anyMatch(record -> record.getMessage().contains("\"device\"")));
    }

    @Test
    public void logBodyHasEveryKeyWithBlanksForWhatIsUnset() throws Exception {
        clearLogParams();
        HashMap<String, String> params = new HashMap<>();
        params.put("event", "rules_unset");
        LogServerImpl.log(params);
        // Nobody is signed in, so vgp_id is blank and the event is matched on an empty id.
        JSONObject unset = logEvent("rules_unset", "");
        // The full key set of a log body. The length check below also makes any extra key fail.
        String[] keys = ("event purchase_item_id purchase_value game_version game_id device_id adjust_id os_version"
                + " device media_source campaign_name server_id character_id vgp_id os fb_ad_id fb_ad_objective_name"
                + " fb_adgroup_id fb_adgroup_name fb_campaign_id fb_campaign_name fb_campaign_group_id"
                + " fb_campaign_group_name fb_account_id fb_is_instagram fb_is_an fb_publisher_platform"
                + " fb_platform_position sdk_version").split(" ");
        assertEquals(keys.length, unset.length());
        for (String key : keys) {
            // Defaults for unset fields: event is the given name and os and sdk_version are fixed.
            // Both fb_is_ flags are boolean false, and every other key is an empty string.
            Object expected = key.equals("event") ? "rules_unset" : key.equals("os") ? "android"
                    : key.equals("sdk_version") ? "4.1.0" : key.startsWith("fb_is_") ? (Object) false : "";
            assertEquals(key, expected, unset.get(key));
        }

        // is_an is a static field, so it reaches the next log call without being passed in params.
        LogServerImpl.Params.is_an = true;
        // Reusing the same map overwrites event and adds purchase_value.
        params.put("event", "rules_set");
        params.put("purchase_value", "500");
        LogServerImpl.log(params);
        JSONObject set = logEvent("rules_set", "");
        // Only the flag that was set turns true, and a string value from the caller passes through
        // as given.
        assertEquals(true, set.get("fb_is_an"));
        assertEquals(false, set.get("fb_is_instagram"));
        assertEquals("500", set.get("purchase_value"));
    }

    @Test
    public void newPushTokenIsStoredHandedToAdjustAndSubscribed() throws Exception {
        // The new token is stored under FIREBASE_TOKEN, handed to Adjust (seen in its log) and
        // used for a topic subscription.
        pushService().onNewToken("push-token-1");
        assertEquals("push-token-1", AppDataManager.getInstance().getString(Constants.FIREBASE_TOKEN));
        assertTrue(ShadowLog.getLogsForTag("Adjust").stream().anyMatch(log -> log.msg.equals("Push token set: push-token-1")));
        // Firebase queues the subscription in these shared preferences, off the test thread, so
        // the test waits until the queue string names this game's topic.
        waitFor(() -> RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                .getString("topic_operation_queue", "").contains("S!newstieudao"));
    }

    @Test
    public void messagesWithTextPostANotificationOnChannelOne() throws Exception {
        VGPMessagingService service = pushService();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        service.onMessageReceived(new RemoteMessage.Builder("to").addData("Title", "Gift").addData("Message", "A gift waits").build());
        // A data message with both Title and Message shows exactly one notification on channel 1
        // with those texts.
        assertArrayEquals(new Object[]{"1", "Gift", "A gift waits"}, shown(notifications));

        // cancelAll empties the list, so the single-notification check in shown sees only the next
        // message.
        manager.cancelAll();
        Bundle notificationMessage = new Bundle();
        // Keys in the gcm.n. form make RemoteMessage carry a notification body, and no title is
        // given.
        notificationMessage.putString("gcm.n.e", "1");
        notificationMessage.putString("gcm.n.body", "Server news");
        service.onMessageReceived(new RemoteMessage(notificationMessage));
        // With no title, the notification falls back to the app's label.
        assertArrayEquals(new Object[]{"1", app.getApplicationInfo().loadLabel(app.getPackageManager()).toString(), "Server news"}, shown(notifications));

        manager.cancelAll();
        // A data message with Title but no Message posts nothing.
        service.onMessageReceived(new RemoteMessage.Builder("to").addData("Title", "Gift").build());
        assertEquals(0, notifications.size());
    }

    @Test
    public void metaReferrerIsDecodedStoredAndLogged() throws Exception {
        // The campaign JSON is URL-encoded into utm_content. Its campaign id, name, ad id and
        // is_an are what the asserts below look for, both in the stored ReferrerDetail and in the
        // login event.
        ReferrerProvider.referrer = "utm_source=apps.facebook.com&utm_campaign=spring&utm_content=" + URLEncoder.encode(
                "{\"campaign_id\":\"6021\",\"campaign_name\":\"Spring sale\",\"ad_id\":\"77\",\"is_an\":true}", "UTF-8");
        registerReferrerProvider();
        // The app was started before the provider existed: start the SDK again as MyApplication does.
        restartSdk();
        // The referrer is stored under the key meta asynchronously, so the test waits for it.
        waitFor(() -> AppDataManager.getInstance().getData("meta", ReferrerDetail.class) != null);
        assertEquals("Spring sale", AppDataManager.getInstance().getData("meta", ReferrerDetail.class).getCampaign_name());
        signInAsGuest();
        JSONObject event = logEvent("login_success", userId());
        // The stored referrer fills the fb_ keys of later log events. is_an true sets fb_is_an,
        // while fb_is_instagram stays false.
        assertEquals("Spring sale", event.getString("fb_campaign_name"));
        assertEquals("6021", event.getString("fb_campaign_id"));
        assertEquals("77", event.getString("fb_ad_id"));
        assertEquals(true, event.get("fb_is_an"));
        assertEquals(false, event.get("fb_is_instagram"));
    }

    @Test
    public void metaReferrerOnlyFromFacebookOrInstagramElseMarkedInvalid() throws Exception {
        // utm_source may sit in any position, but its value must be apps.facebook.com or
        // apps.instagram.com. A longer host that only starts with one of them fails. So does the
        // host placed under another parameter.
        assertTrue(DecoderURL.isValidSource("utm_source=apps.facebook.com&utm_content=x"));
        assertTrue(DecoderURL.isValidSource("utm_campaign=c&utm_source=apps.instagram.com"));
        assertFalse(DecoderURL.isValidSource("utm_source=google-play&utm_medium=organic"));
        assertFalse(DecoderURL.isValidSource("utm_source=apps.facebook.com.example.org"));
        assertFalse(DecoderURL.isValidSource("utm_campaign=apps.facebook.com"));

        registerReferrerProvider();
        // A row from another source, then no row at all.
        for (String referrer : new String[]{"utm_source=google-play&utm_medium=organic", null}) {
            ReferrerProvider.referrer = referrer;
            // The flag is set true first, so a false after readReferrer proves the read cleared
            // it.
            AppDataManager.getInstance().storeBoolean(InstallReferrerMeta.IS_INSTALL_REFERRER_VALID, true);
            // The callback fails the test if it is reached: neither a non-Meta row nor an empty
            // cursor may yield a referrer. The flag is checked right after readReferrer returns,
            // with no wait.
            new InstallReferrerMeta(RuntimeEnvironment.getApplication(), "", (read, source) -> fail(read)).readReferrer();
            assertFalse(referrer, AppDataManager.getInstance().getBoolean(InstallReferrerMeta.IS_INSTALL_REFERRER_VALID, true));
        }
    }

    @Test
    public void shareImageStartsTheFacebookShareWithThePhoto() throws Exception {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // With a com.facebook.katana package installed, the SDK sees the Facebook app. Without it,
        // the share shows the not-found message, as the last test checks.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        MainActivity game = startGame();
        game.shareImage(AD_URL);
        ShadowActivity.IntentForResult[] share = new ShadowActivity.IntentForResult[1];
        // The image is downloaded before the share starts, so the started activity shows up later.
        // The one-element array carries it out of the lambda.
        waitFor(() -> (share[0] = shadowOf(game).getNextStartedActivityForResult()) != null);
        // ShareDialog starts for a result with its own request code, aimed at the Facebook
        // package.
        assertEquals(ShareDialog.SHARE_REQUEST_CODE, share[0].requestCode);
        assertEquals("com.facebook.katana", share[0].intent.getPackage());
        // The photo is passed as a file path. Its first four bytes are the PNG header, so the
        // downloaded image was written to that file.
        File photo = new File(share[0].intent.getStringArrayListExtra(ShareDialog.EXTRA_PHOTO_PATHS).get(0));
        byte[] head = Arrays.copyOf(Files.readAllBytes(photo.toPath()), 4);
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);

        // An image that can't be loaded is reported, from Glide's thread, in a dialog.
        game.shareImage("http://localhost:18080/images/missing.png");
        assertTrue(dialogMessage().startsWith("Failed to load resource"));
    }

    @Test
    public void shareWithoutTheFacebookAppSaysItIsMissing() throws Exception {
        // No Facebook package is installed here, so the share stops at the not-found message.
        startGame().shareImage(AD_URL);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.com_ralletix_facebook_not_found), dialogMessage());
    }

    private static String userId() {
        // The signed-in user's id as the string the log sends for vgp_id.
        return String.valueOf(AppDataManager.getInstance().getUser().getId());
    }

    /** The first log event the backend got with this name and vgp_id. */
    private static JSONObject logEvent(String name, String vgpId) throws Exception {
        // The array slot lets the lambda hand the match back out.
        JSONObject[] found = new JSONObject[1];
        waitFor(() -> {
            for (String body : backend.logEvents()) {
                JSONObject event = json(body);
                // optString gives an empty string for a missing field. So an event without vgp_id
                // matches an empty vgpId, and one without event never matches a name.
                if (event.optString("event").equals(name) && event.optString("vgp_id").equals(vgpId)) {
                    found[0] = event;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static JSONObject json(String body) {
        try {
            return new JSONObject(body);
        } catch (Exception e) {
            // A body that isn't JSON fails the test, with the body in the message.
            throw new AssertionError(body, e);
        }
    }

    /** What OkHttp logs from now on, through java.util.logging, from any thread. */
    private static List<LogRecord> okHttpLog() {
        // Copy-on-write, since OkHttp may publish from its own threads while the test reads the
        // list.
        List<LogRecord> records = new CopyOnWriteArrayList<>();
        // The handler only collects; flush and close have nothing to release.
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return records;
    }

    private static VGPMessagingService pushService() {
        // The default FirebaseApp is set up before the messaging service is built.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        // create() runs the service's onCreate, and the tests then call its callbacks directly.
        return Robolectric.buildService(VGPMessagingService.class).create().get();
    }

    /** Channel, title and text of the one notification showing. */
    private static Object[] shown(ShadowNotificationManager notifications) {
        // Fails unless exactly one notification is showing, so callers cancel earlier ones first.
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        // String.valueOf turns a missing title or text into "null" instead of throwing.
        return new Object[]{notification.getChannelId(), String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)),
                String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT))};
    }

    /** Puts the Facebook app's referrer provider on the device, where resolveContentProvider finds it. */
    private static void registerReferrerProvider() {
        ProviderInfo info = new ProviderInfo();
        info.authority = REFERRER_AUTHORITY;
        // The provider is declared as this app's own class and package, so the authority resolves
        // inside the test app.
        info.name = ReferrerProvider.class.getName();
        info.packageName = RuntimeEnvironment.getApplication().getPackageName();
        // create(info) attaches the provider under the authority. addOrUpdateProvider then makes
        // the package manager report it.
        Robolectric.buildContentProvider(ReferrerProvider.class).create(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateProvider(info);
    }

    /** Answers as the Facebook app's install referrer provider: one row, or none when referrer is null. */
    public static class ReferrerProvider extends ContentProvider {
        /**
         * Read on each query and set by the tests before reading; null gives an empty cursor.
         */
        static String referrer;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only install_referrer carries the test's value, while is_ct and actual_timestamp are
            // fixed.
            MatrixCursor cursor = new MatrixCursor(new String[]{"install_referrer", "is_ct", "actual_timestamp"});
            if (referrer != null) cursor.addRow(new Object[]{referrer, 1, 1700000000L});
            return cursor;
        }

        /**
         * The provider is only read, so getType, insert, delete and update do nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
