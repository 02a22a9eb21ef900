/*
 * Runs the payment flow behind the SDK screen. decideNextAction sends a click to one of five
 * places: login, account info, a pending-purchase check, token login or a purchase. A purchase
 * first calls the wallet endpoint. A 402 reply saves an IAPCachedInfo row and passes its row id to
 * the navigator to start a store purchase. A stored pending Purchase later has its cached row
 * looked up, marked SUCCESS with a receipt, saved and sent by payByIAP, and then the row and the
 * pending entry are removed. Rx work runs on the io scheduler, and results mostly come back on ui.
 * Store state comes from the billing repository kept in VGPInit.appContainer.
 */
package com.ralletix.sdk.ui.vgpsdkActivity;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.android.billingclient.api.Purchase;
import com.ralletix.sdk.R;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.data.DataManager;
import com.ralletix.sdk.data.model.User;
import com.ralletix.sdk.data.model.VGPPayModel;
import com.ralletix.sdk.data.model.api.response.classes.IAPItem;
import com.ralletix.sdk.data.model.api.response.classes.PaymentConfig;
import com.ralletix.sdk.data.model.db.IAPCachedInfo;
import com.ralletix.sdk.data.remote.implement.LogServerImpl;
import com.ralletix.sdk.initializer.VGPInit;
import com.ralletix.sdk.tracking.VGPTracking;
import com.ralletix.sdk.ui.base.BaseViewModel;
import com.ralletix.sdk.ui.vgpsdkActivity.billing.VGPBillingRepository;
import com.ralletix.sdk.utils.Constants;
import com.ralletix.sdk.utils.DeviceUtils;
import com.ralletix.sdk.utils.Utils;
import com.ralletix.sdk.utils.VGPTextUtils;
import com.ralletix.sdk.utils.billing.BillingDataSource;
import com.ralletix.sdk.utils.rx.SchedulerProvider;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public class VGPSDKViewModel extends BaseViewModel<VGPSDKNavigator> {
    /**
     * Read from the app container, so every view model instance shares one repository and its
     * billing data source.
     */
    private final VGPBillingRepository billingRepository;

    public VGPSDKViewModel(DataManager dataManager,
                           SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
        // Both container entries are rebuilt together when either one is missing, so the
        // repository always wraps the data source stored beside it. The payment config must be
        // non-null here, because its IAP array is read for two of the arguments.
        if (VGPInit.appContainer.vGPBillingRepository == null || VGPInit.appContainer.billingDataSource == null) {
            VGPInit.appContainer.billingDataSource =
                    BillingDataSource.getInstance(AppDataManager.getInstance().getContext(), AppDataManager.getInstance().getPaymentConfig().getArrayIAP(), VGPBillingRepository.SUBSCRIPTION_SKUS, AppDataManager.getInstance().getPaymentConfig().getArrayIAP());
            VGPInit.appContainer.vGPBillingRepository = new VGPBillingRepository(VGPInit.appContainer.billingDataSource);
        }
        this.billingRepository = VGPInit.appContainer.vGPBillingRepository;
    }

    /**
     * A logged-out user always goes to login, whatever was clicked. Otherwise a non-null pay model
     * wins. clickType is read only when vgpPayModel is null, and it must then be non-null. Any
     * value other than the two known flags falls through to token login.
     */
    public void decideNextAction(VGPPayModel vgpPayModel, String clickType) {
        if (getDataManager().getCurrentUserLoggedInMode() == DataManager.LoggedInMode.LOGGED_IN_MODE_LOGGED_OUT.getType()) {
            getNavigator().openLoginFragment();
        } else {
            if (vgpPayModel != null) {
                purchase(vgpPayModel);
            } else {
                if (clickType.equals("float_button_click_flag")) {
                    getNavigator().openAccountInfoFragment();
                } else {
                    if (clickType.equals("check_payment_pending")) {
                        checkPurchaseHistory();
                    } else {
                        autoLogin();
                    }
                }
            }
        }
    }

    /**
     * For each configured IAP item, builds the key "purchase_pending_%s_%s" from the item id and
     * the current user id, and looks for a stored Purchase under it. Each hit starts an
     * asynchronous lookup of its cached row. Returns true if at least one was found, and false
     * when the config is null or nothing is pending.
     */
    private boolean checkPurchaseHistory() {
        boolean hasPending = false;
        PaymentConfig paymentConfig = getDataManager().getPaymentConfig();
        if (paymentConfig == null) {
            getNavigator().getPaymentClosedCallback();
        } else {
            for (IAPItem iapItem : paymentConfig.getIap_items()) {
                // getUser() is dereferenced for every item, so a user must be stored whenever the
                // config is present.
                String pending = VGPTextUtils.formatText("purchase_pending_%s_%s", iapItem.getId(), String.valueOf(getDataManager().getUser().getId()));
                Purchase purchase = AppDataManager.getInstance().getData(pending, Purchase.class);
                if (purchase != null) {
                    getIAPTransactionCached(purchase);
                    hasPending = true;
                }
            }
        }
        return hasPending;
    }

    /**
     * Logs in again with the stored user token and the device id. On code 200 it sets the
     * log-server user id, tracks the login, saves the user and shows the follow-up dialog. Any
     * other code becomes an error that carries the server message.
     */
    private void autoLogin() {
        setIsLoading(true);
        // doOnSuccess does the work, and the subscribe consumers only clear loading. Loading
        // therefore stops after both 200 and non-200 replies, and an exception thrown inside
        // doOnSuccess reaches the error consumer.
        getCompositeDisposable().add(getDataManager()
                .tokenLogin(getDataManager().getUser().getUser_token(), DeviceUtils.getDeviceIdVGP(getDataManager().getContext()), "VGP", Constants.CAMPAIGN, Constants.MEDIA_SOURCE, Constants.APPSFLYER_ID)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(response -> {
                    if (response.getCode() == 200) {
                        User user = response.getUser();
                        LogServerImpl.Params.vgp_id = String.valueOf(user.getId());
                        VGPTracking.getInstance().logLoginSuccess(DataManager.LoggedInMode.getLoggedInModeTrackingName(getDataManager().getCurrentUserLoggedInMode()));
                        getDataManager().updateUserInfo(user);
                        handleDialog(user, getNavigator().getActivity());
                    } else {
                        getNavigator().handleError(new Throwable(response.getMessage()));
                    }
                })
                .subscribe(response -> setIsLoading(false), throwable -> {
                    setIsLoading(false);
                    getNavigator().handleError(throwable);
                })
        );
    }

    /**
     * Returns without calling the wallet endpoint when a pending store purchase is found.
     * Otherwise it calls payByWallet. Code 200 shows success. Code 402 caches the pay model and
     * goes on to a store purchase for the IAP named in the response. Any other code reports an
     * error together with the payment-closed callback.
     */
    public void purchase(VGPPayModel vgpPayModel) {
        if (checkPurchaseHistory()) {
            Utils.log("Payment Pending Success");
            return;
        }
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager()
                .payByWallet(getDataManager().getUser().getUser_token(), vgpPayModel.getServerId(),vgpPayModel.getCharacterId(),vgpPayModel.getPartnerToken(), vgpPayModel.getItemId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(response ->{
                    if (response.getCode() == 200) {
                        getNavigator().showPurchaseSuccessDialog(response.getMessage());
                    } else {
                        if (response.getCode() == 402) {
                            // The row is built from the pay model, so its server, character,
                            // partner token and item ids can later be sent along with the store
                            // receipt.
                            IAPCachedInfo iapCachedInfo = new IAPCachedInfo(vgpPayModel);
                            createIAPTransactionCachedInfo(iapCachedInfo, response.getIap());
                        } else {
                            getNavigator().handleError(new Throwable(response.getMessage()), getNavigator().getPaymentClosedCallback());
                        }
                    }
                })
                .subscribe(response -> setIsLoading(false), throwable -> {
                    setIsLoading(false);
                    getNavigator().handleError(throwable, getNavigator().getPaymentClosedCallback());
                })
        );
    }

    /**
     * Does nothing unless the purchase's account identifiers hold a non-empty profile id. That id
     * is parsed as a long and used to look up the cached row, so a non-numeric value throws
     * NumberFormatException here. A found row goes on to completion. A lookup error closes the
     * payment and removes the pending entry keyed by the purchase's first product.
     */
    public void getIAPTransactionCached(Purchase purchase) {
        if (purchase.getAccountIdentifiers() != null && !TextUtils.isEmpty(purchase.getAccountIdentifiers().getObfuscatedProfileId())) {
            getCompositeDisposable().add(getDataManager().
                    getIAPCachedInfoId(Long.parseLong(Objects.requireNonNull(purchase.getAccountIdentifiers().getObfuscatedProfileId())))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(iapCachedInfo -> {
                        setIsLoading(false);
                        if (iapCachedInfo != null) {
                            updateIAPCachedInfoWithSuccessPurchasedValues(purchase, iapCachedInfo);
                        }
                    }, throwable -> {
                        setIsLoading(false);
                        Utils.log(getNavigator().getActivity().getString(R.string.com_ralletix_iap_cached_info));
                        getNavigator().getPaymentClosedCallback().done();
                        AppDataManager.getInstance().removeData(VGPTextUtils.formatText("purchase_pending_%s_%s", purchase.getProducts().get(0), String.valueOf(getDataManager().getUser().getId())));
                    }));
        }
    }

    /**
     * Stores the receipt and SUCCESS status on the row before saving it. A row whose later upload
     * fails therefore stays stored with everything needed to send it again.
     */
    private void updateIAPCachedInfoWithSuccessPurchasedValues(Purchase purchase, IAPCachedInfo iapCachedInfo) {
        setIsLoading(true);
        // Receipt format: license key || original purchase JSON || signature
        iapCachedInfo.setReceipt_data("YOUR_PLAY_LICENSE_KEY||" + purchase.getOriginalJson() + "||" + purchase.getSignature());
        iapCachedInfo.setStatus(IAPCachedInfo.PurchaseStatus.SUCCESS);
        getCompositeDisposable().add(getDataManager()
                .saveIAPCachedInfo(iapCachedInfo)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(rowId -> {
                    setIsLoading(false);
                    // The server call starts only after the save succeeds, so the receipt is
                    // always stored locally before it is sent.
                    sendPurchasedInfoToServer(iapCachedInfo);
                }, throwable -> {
                    setIsLoading(false);
                    getNavigator().handleError(throwable, getNavigator().getPaymentClosedCallback());
                })
        );
    }

    /**
     * Loading is left on after a successful save. The new row id is handed to the navigator
     * along with the store product from the 402 response.
     */
    private void createIAPTransactionCachedInfo(IAPCachedInfo iapCachedInfo, String iap) {
        getCompositeDisposable().add(getDataManager()
                .saveIAPCachedInfo(iapCachedInfo)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(rowId -> {
                    getNavigator().purchase(rowId, iap);
                }, throwable -> {
                    setIsLoading(false);
                    getNavigator().handleError(throwable, getNavigator().getPaymentClosedCallback());
                })
        );
    }

    /**
     * These LiveData accessors and buySku only forward to the shared billing repository and add no
     * logic of their own.
     */
    public LiveData<Purchase> getPurchases() {
        return billingRepository.getPurchases();
    }

    public LiveData<Boolean> canBuySku(String skuType) {
        return billingRepository.canPurchase(skuType);
    }

    public LiveData<Boolean> isPurchased(@NonNull String sku) {
        return billingRepository.isPurchased(sku);
    }

    public void buySku(Activity activity, @NonNull String sku, String userID, String cachedTransactionID) {
        billingRepository.buySku(activity, sku, userID, cachedTransactionID);
    }

    public LiveData<Boolean> getBillingFlowInProcess() {
        return billingRepository.getBillingFlowInProcess();
    }

    /**
     * Sends the cached row's ids and receipt to payByIAP, replacing each null id with an empty
     * string. The receipt is passed as it is.
     */
    public void sendPurchasedInfoToServer(IAPCachedInfo iapCachedInfo) {
        Utils.log();
        setIsLoading(true);
        getCompositeDisposable().add(getDataManager()
                .payByIAP(getDataManager().getUser().getUser_token(), iapCachedInfo.getServer_id() != null ? iapCachedInfo.getServer_id() : ""
                        , iapCachedInfo.getCharacter_id() != null ? iapCachedInfo.getCharacter_id() : ""
                        , iapCachedInfo.getPartner_token() != null ? iapCachedInfo.getPartner_token() : ""
                        , iapCachedInfo.getItem_id() != null ? iapCachedInfo.getItem_id() : "", 1, iapCachedInfo.getReceipt_data())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSuccess(response -> {
                    // On 200 the row is deleted and success is shown, and any other code shows an
                    // error. In both cases the pending entry is removed and the row is deleted, so
                    // a rejected receipt is not sent again from this cache. getItem_id() is
                    // dereferenced without a check, so it must be non-null here.
                    if (response.getCode() == 200) {
                        deleteIAPCachedInfo(iapCachedInfo);
                        getNavigator().showPurchaseSuccessDialog(response.getMessage());
                    } else
                        getNavigator().handleError(new Throwable(response.getMessage()), getNavigator().getPaymentClosedCallback());
                    // The key uses the item id with every "00" removed. For example, "gem00100"
                    // becomes "gem1", because replace drops both non-overlapping "00" runs.
                    AppDataManager.getInstance().removeData(VGPTextUtils.formatText("purchase_pending_%s_%s", iapCachedInfo.getItem_id().replace("00", ""), String.valueOf(getDataManager().getUser().getId())));
                    deleteIAPCachedInfo(iapCachedInfo);
                })
                .subscribe(response -> setIsLoading(false), throwable -> {
                    setIsLoading(false);
                    getNavigator().handleError(throwable, getNavigator().getPaymentClosedCallback());
                })
        );
    }

    /**
     * Sends each row returned by getIAPCachedInfoPurchasedSuccess to payByIAP, and deletes a row
     * after any reply, whatever its code. A null receipt is sent as an empty string. Nothing is
     * subscribed when the user is not signed in. Errors are swallowed, and both subscribing and
     * observing use io because nothing here touches the UI.
     */
    public void sendCachedPurchasedSuccessToServer() {
        AtomicReference<IAPCachedInfo> iapCachedInfo = new AtomicReference<>(new IAPCachedInfo());
        if (!getDataManager().isSignedIn()) return;
        getCompositeDisposable().add(getDataManager()
                .getIAPCachedInfoPurchasedSuccess()
                .flatMapIterable(iapCachedInfos -> iapCachedInfos)
                .flatMapSingle(cachedInfo -> {
                    // The row is kept in the reference so that the reply consumer, which only
                    // receives the server response, knows which row to delete.
                    iapCachedInfo.set(cachedInfo);
                    return getDataManager()
                            .payByIAP(getDataManager().getUser().getUser_token(), cachedInfo.getServer_id() != null ? cachedInfo.getServer_id() : ""
                                    , cachedInfo.getCharacter_id() != null ? cachedInfo.getCharacter_id() : ""
                                    , cachedInfo.getPartner_token() != null ? cachedInfo.getPartner_token() : ""
                                    , cachedInfo.getItem_id() != null ? cachedInfo.getItem_id() : "", 1, cachedInfo.getReceipt_data() != null ? cachedInfo.getReceipt_data() : "");
                })
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().io())
                .subscribe(response -> {
                    deleteIAPCachedInfo(iapCachedInfo.get());
                }, throwable -> {
                })
        );
    }

    /**
     * Fire-and-forget: neither the delete result nor any error is handled here. The disposable
     * only ties the call to the view model's lifetime.
     */
    public void deleteIAPCachedInfo(IAPCachedInfo iapCachedInfo) {
        Utils.log(iapCachedInfo.toString());
        getCompositeDisposable().add(getDataManager().deleteIAPCachedInfo(iapCachedInfo)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe()
        );
    }

    /**
     * Uses the same fire-and-forget pattern as the delete above. Which rows count as old is
     * decided inside the data manager.
     */
    public void clearOldIAPCachedInfo() {
        getCompositeDisposable().add(getDataManager()
                .clearOldIAPCachedInfo()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe()
        );
    }

}
