/*
 * Checks what app start leaves in place with no user action. Constants are read from resources,
 * and the payment config holds the store product ids. Notification channel "1" exists, and the log
 * backend gets the sdk_start and sdk_load_success events.
 */
package vn.pelnovia.mongkiem.tieudao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.utils.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends SdkHarness {

    @Test
    public void appStartLoadsSettingsAndServerChain() throws Exception {
        // Settings from resources, then server info -> server setting -> payment setting.
        assertEquals("tieudao", Constants.GAME_ID);
        assertEquals("sandbox", Constants.ADJUST_ENVIRONMENT);
        assertEquals("http://localhost:18080/tieudao/6/", Constants.API_URL);
        assertEquals("http://localhost:18080/pages/forgot", Constants.URL_FORGOT_PASSWORD);
        assertArrayEquals(new String[]{"gem1", "gem5"}, AppDataManager.getInstance().getPaymentConfig().getArrayIAP());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel("1"));
        // sdk_start may reach the backend after the test body starts, so it is waited for.
        // sdk_load_success is then checked without waiting, so it must already be there by the
        // time sdk_start has arrived.
        waitFor(() -> backend.logEvents().toString().contains("\"sdk_start\""));
        assertTrue(backend.logEvents().toString().contains("\"sdk_load_success\""));
    }
}
