/*
 * Drives the game's pay, checkPaymentPending and userCenter calls through the SDK screen. It
 * checks the dialogs, the messages sent to Unity, the Room cache of IAP rows and what the backend
 * has taken. Wallet items finish without the store, while gem005 goes through Play Billing.
 * ShadowBillingClient records that flow so the test can read its product and its account and
 * profile ids. The profile id is the cached row's id, and the test builds purchase JSON with the
 * same ids to feed the billing data source.
 */
package vn.pelnovia.mongkiem.tieudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.model.VGPPayModel;
import com.ralletix.sdk.data.model.db.IAPCachedInfo;
import com.ralletix.sdk.initializer.VGPInit;
import com.ralletix.sdk.ui.vgpsdkActivity.VGPSDKActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Purchases as the game asks for them: paid from the wallet, through the store, and resent later.
 * The Play Billing stand-in keeps no record of the flows it launches, so a shadow notes the last
 * one's params and hands the call on to it.
 */
@Config(shadows = PaymentTest.ShadowBillingClient.class)
public class PaymentTest extends SdkHarness {
    /**
     * Dialog text shown once the backend accepts a payment.
     */
    private static final String PAID = "Payment successful";

    @Before
    public void forgetLaunchedFlow() {
        // launched is static, so a flow left from an earlier test would satisfy the waits below.
        ShadowBillingClient.launched = null;
    }

    @Test
    public void walletPurchaseShowsSuccessThenClosesAndTellsUnity() throws Exception {
        MainActivity game = signInAsGuest();
        // gem001 takes the wallet path: the success dialog shows with no store flow.
        game.pay("s1", "c1", "gem001", "pt");
        VGPSDKActivity sdk = openSdkScreen();
        assertEquals(PAID, dialogMessage());
        // Confirming the dialog closes the SDK screen and sends Unity a msgtype 4 message whose
        // result is 1.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(sdk.isFinishing());
        assertTrue(lastUnityMessage(), lastUnityMessage().startsWith("{\"msgtype\":4,\"result\":1"));
    }

    @Test
    public void otherWalletAnswersShowAnErrorWhoseDismissalClosesTheScreen() throws Exception {
        MainActivity game = signInAsGuest();
        game.pay("s1", "c1", "gem999", "pt");
        VGPSDKActivity sdk = openSdkScreen();
        assertEquals("Unknown item gem999", dialogMessage());
        // The count is taken before dismissal, so the check after it proves that closing the
        // dialog sends exactly one message.
        int sent = sentToUnity();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(sdk.isFinishing());
        assertEquals(sent + 1, sentToUnity());
        assertTrue(lastUnityMessage(), lastUnityMessage().startsWith("{\"msgtype\":4"));
    }

    @Test
    public void storePurchaseLaunchesTheFlowAndClosesWhenItEndsUnpaid() throws Exception {
        MainActivity game = signInAsGuest();
        game.pay("s1", "c1", "gem005", "pt");
        ActivityController<VGPSDKActivity> sdk = openSdkController();
        // The flow launches after asynchronous work, so the test waits on the shadow's record.
        waitFor(() -> ShadowBillingClient.launched != null);
        List<String> flow = launchedFlow();
        // The third field, the profile id, is the id of the PENDING row saved for this purchase.
        IAPCachedInfo row = row(Long.parseLong(flow.get(2)));
        assertEquals("gem005", row.getItem_id());
        assertEquals(IAPCachedInfo.PurchaseStatus.PENDING, row.getStatus());
        // Item gem005 is sold as store product gem5, and the account id is the user's id.
        assertEquals(Arrays.asList("gem5", userId(), String.valueOf(row.getId())), flow);
        assertFalse(sdk.get().isFinishing());
        int sent = sentToUnity();
        // The store's screen covers the SDK screen while the flow runs; the stand-in has answered
        // unpaid by the time it closes.
        sdk.pause().resume();
        // Resuming with no purchase closes the screen and sends Unity one msgtype 4 message.
        assertTrue(sdk.get().isFinishing());
        assertEquals(sent + 1, sentToUnity());
        assertTrue(lastUnityMessage(), lastUnityMessage().startsWith("{\"msgtype\":4"));
    }

    @Test
    public void paidStorePurchaseSendsTheReceiptAndClearsTheCache() throws Exception {
        MainActivity game = signInAsGuest();
        game.pay("s1", "c1", "gem005", "pt");
        openSdkScreen();
        waitFor(() -> ShadowBillingClient.launched != null);
        long rowId = Long.parseLong(launchedFlow().get(2));
        // The JSON carries the same account and profile ids as the launched flow, which tie it to
        // its row.
        String json = purchaseJson(rowId);
        // Calls the data source's purchase listener directly, with an OK result.
        VGPInit.appContainer.billingDataSource.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(new Purchase(json, "sig-" + rowId)));
        assertEquals(PAID, dialogMessage());
        // Resending this exact receipt gets 409, which proves the SDK already sent it in that
        // form.
        assertTrue(backendTook(receipt(json, "sig-" + rowId)));
        // The row is deleted only after the backend accepts it, off the main thread, so the test
        // waits.
        waitFor(() -> row(rowId) == null);
        // The stored pending purchase is removed as well.
        assertNull(AppDataManager.getInstance().getData(pendingKey(), Purchase.class));
    }

    @Test
    public void checkPaymentPendingResendsTheStoredPurchase() throws Exception {
        MainActivity game = signInAsGuest();
        // Drops the permission request the sign-in screen made.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        game.checkPaymentPending();
        idle();
        // With nothing pending, the call opens no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Room answers only off the main thread, and blockingGet waits for the new row's id.
        long rowId = AppDataManager.getInstance().saveIAPCachedInfo(new IAPCachedInfo(new VGPPayModel("s1", "c1", "gem005", "pt")))
                .subscribeOn(Schedulers.io()).blockingGet();
        String json = purchaseJson(rowId);
        // checkPaymentPending looks for a purchase stored under this key.
        AppDataManager.getInstance().saveData(pendingKey(), new Purchase(json, "sig-" + rowId));
        game.checkPaymentPending();
        VGPSDKActivity sdk = openSdkScreen();
        // The screen is opened in check_payment_pending mode, given in the intent's
        // base_activity_show_key extra.
        assertEquals("check_payment_pending", sdk.getIntent().getStringExtra("base_activity_show_key"));
        assertEquals(PAID, dialogMessage());
        assertTrue(backendTook(receipt(json, "sig-" + rowId)));
        assertNull(AppDataManager.getInstance().getData(pendingKey(), Purchase.class));
    }

    @Test
    public void paidRowsInTheCacheAreResentWhenTheScreenResumes() throws Exception {
        MainActivity game = signInAsGuest();
        IAPCachedInfo cached = new IAPCachedInfo(new VGPPayModel("s1", "c1", "gem001", "pt"));
        // The row is already marked SUCCESS with a receipt. Opening the user center resends it and
        // then deletes the row.
        cached.setStatus(IAPCachedInfo.PurchaseStatus.SUCCESS);
        cached.setReceipt_data("cached-receipt-" + userId());
        long rowId = AppDataManager.getInstance().saveIAPCachedInfo(cached).subscribeOn(Schedulers.io()).blockingGet();
        game.userCenter();
        openSdkScreen();
        waitFor(() -> row(rowId) == null);
        assertTrue(backendTook("cached-receipt-" + userId()));
    }

    private static String userId() {
        return String.valueOf(AppDataManager.getInstance().getUser().getId());
    }

    private static String pendingKey() {
        // Store product, then user id. For example, gem5 and user 42 give
        // purchase_pending_gem5_42.
        return "purchase_pending_gem5_" + userId();
    }

    /** The store's purchase JSON for gem5, carrying the ids the flow was launched with. */
    private static String purchaseJson(long rowId) {
        // purchaseState 0 is the purchased state, and the token is unique to the row. The account
        // id is the user and the profile id is the row, as in the launched flow.
        return "{\"productIds\":[\"gem5\"],\"purchaseState\":0,\"purchaseToken\":\"token-" + rowId
                + "\",\"obfuscatedAccountId\":\"" + userId() + "\",\"obfuscatedProfileId\":\"" + rowId + "\"}";
    }

    private static String receipt(String json, String signature) {
        // The prefix, the JSON and the signature, joined by ||.
        return "YOUR_PLAY_LICENSE_KEY||" + json + "||" + signature;
    }

    private static int sentToUnity() {
        // The number of messages sent to Unity so far, so that tests can count new ones.
        return UnityPlayer.sentMessages.size();
    }

    /** The cached row, or null once it is gone; Room answers off the main thread only. */
    private static IAPCachedInfo row(long id) {
        // A missing row makes the lookup fail. onErrorComplete turns that into an empty Maybe, so
        // blockingGet returns null.
        return AppDataManager.getInstance().getIAPCachedInfoId(id).subscribeOn(Schedulers.io())
                .toMaybe().onErrorComplete().blockingGet();
    }

    /** Whether the backend has already taken this receipt: it takes each one once. */
    private static boolean backendTook(String receipt) throws Exception {
        // Posts the receipt again with gem001 as the item, and a 409 code means it was taken
        // before.
        return post("pay_iap", "user_token=" + AppDataManager.getInstance().getUser().getUser_token()
                + "&item_id=gem001&receipt_data=" + URLEncoder.encode(receipt, "UTF-8")).contains("\"code\":409");
    }

    /** The last launched flow: store product, obfuscated account id, obfuscated profile id. */
    private static List<String> launchedFlow() {
        BillingFlowParams params = ShadowBillingClient.launched;
        // The params expose these values only as fields, so they are read by reflection, with the
        // product id taken from the first product's details.
        List<?> products = ReflectionHelpers.getField(params, "productDetailsParamsList");
        ProductDetails details = ReflectionHelpers.getField(products.get(0), "productDetails");
        return Arrays.asList(details.getProductId(),
                ReflectionHelpers.getField(params, "obfuscatedAccountId"),
                ReflectionHelpers.getField(params, "obfuscatedProfileId"));
    }

    /** Notes the params of each launched flow and hands the call on to the stand-in. */
    @Implements(BillingClient.class)
    public static class ShadowBillingClient {
        /**
         * volatile, as it may be set and read on different threads.
         */
        static volatile BillingFlowParams launched;
        @RealObject
        private BillingClient realClient;

        @Implementation
        protected BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            // The params are recorded before delegating, so they are kept even if the real call
            // fails.
            launched = params;
            // @Direct runs BillingClient's own method rather than this shadow, which would
            // otherwise call itself.
            return reflector(ClientReflector.class, realClient).launchBillingFlow(activity, params);
        }
    }

    @ForType(BillingClient.class)
    interface ClientReflector {
        @Direct
        BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);
    }
}
