/*
 * Pins two shared utilities. One is Utils.handleError, whose dialog text and dismissal callback
 * depend on the kind of failure. The other is VGPTextUtils: capitalize, the email check and
 * formatText.
 */
package vn.pelnovia.mongkiem.tieudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.ralletix.sdk.R;
import com.ralletix.sdk.utils.Utils;
import com.ralletix.sdk.utils.VGPTextUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

public class RulesTest extends SdkHarness {

    @Test
    public void handleErrorShowsWhatEachFailureMeansAndCallsBackOnDismissal() throws Exception {
        MainActivity game = startGame();
        // An array, so the lambdas can count dismissals.
        int[] dismissed = {0};
        // A network IOException shows no dialog. The count of 1 below shows it runs no callback
        // either.
        Utils.handleError(game, new IOException("No network connection"), () -> dismissed[0]++);
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Utils.handleError(game, new HttpException(Response.error(503, ResponseBody.create("", null))), () -> dismissed[0]++);
        // An HTTP failure shows the exception's text with the status code after it, 503 here.
        assertEquals("HTTP 503 Response.error() (503)", dialogMessage());
        closeDialog();
        assertEquals(1, dismissed[0]);

        Utils.handleError(game, new SocketTimeoutException("timeout"), () -> dismissed[0]++);
        // A timeout shows the connection timeout string instead of its own message.
        assertEquals(game.getString(R.string.com_ralletix_connection_timeout), dialogMessage());
        closeDialog();
        assertEquals(2, dismissed[0]);

        // Without a callback, a plain Throwable's message is shown as is.
        Utils.handleError(game, new Throwable("Wrong username or password"));
        assertEquals("Wrong username or password", dialogMessage());
    }

    @Test
    public void textUtils() {
        // The first letter of each space-separated word is raised, even after a digit. A tab does
        // not split words, and other letters keep their case.
        assertEquals("1Abc De", VGPTextUtils.capitalize("1abc de"));
        assertEquals("Hello\tWORLD", VGPTextUtils.capitalize("hello\tWORLD"));
        assertNull(VGPTextUtils.capitalize(null));
        assertTrue(VGPTextUtils.isEmailValid("first.last-1@mail.example.com"));
        // These cases reject a host with no dot, a six-letter top-level domain and a space in the
        // name.
        assertFalse(VGPTextUtils.isEmailValid("user@localhost"));
        assertFalse(VGPTextUtils.isEmailValid("user@example.museum"));
        assertFalse(VGPTextUtils.isEmailValid("user name@example.com"));
        assertEquals("purchase_pending_gem5_42", VGPTextUtils.formatText("purchase_pending_%s_%s", "gem5", "42"));
    }

    private static void closeDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the pending work, so the dismissal callback has run before the count is checked.
        idle();
    }
}
