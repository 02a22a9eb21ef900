package com.ralletix.sdk.utils.billing;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.ralletix.sdk.data.AppDataManager;
import com.ralletix.sdk.utils.Utils;
import com.ralletix.sdk.utils.VGPTextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the process's one Play Billing client. It connects, loads the details of the known in-app
 * products, launches purchase flows and hands each paid purchase on to the SDK screen. As the
 * client's PurchasesUpdatedListener it receives the store's answer to every flow.
 */
public class BillingDataSource implements DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    private static BillingDataSource defaultInstance;

    private final BillingClient billingClient;
    private final List<String> knownInAppSKUs;
    private final List<String> knownAutoConsumeSKUs;
    private final Map<String, ProductDetails> productDetailsMap = new HashMap<>();
    private final Map<String, MutableLiveData<Boolean>> canPurchaseMap = new HashMap<>();
    private final Map<String, MutableLiveData<Boolean>> isPurchasedMap = new HashMap<>();
    private final MutableLiveData<Boolean> billingFlowInProcess = new MutableLiveData<>(false);

    /**
     * Each purchase reaches one observer once. This data source outlives the screens, so a screen
     * that starts observing later does not get a purchase an earlier screen already took.
     */
    private final MutableLiveData<Purchase> purchases = new MutableLiveData<Purchase>() {
        private final AtomicBoolean isNew = new AtomicBoolean(false);

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super Purchase> observer) {
            super.observe(owner, purchase -> {
                if (isNew.compareAndSet(true, false)) {
                    observer.onChanged(purchase);
                }
            });
        }

        @Override
        public void setValue(Purchase value) {
            isNew.set(true);
            super.setValue(value);
        }
    };

    /**
     * The arrays are read only on the first call. Subscriptions are accepted but none are sold, so
     * that array is not used.
     */
    public static BillingDataSource getInstance(Context context, String[] knownInAppSKUs, String[] knownSubscriptionSKUs, String[] autoConsumeSKUs) {
        if (defaultInstance == null) {
            synchronized (BillingDataSource.class) {
                if (defaultInstance == null) {
                    defaultInstance = new BillingDataSource(context, knownInAppSKUs, autoConsumeSKUs);
                }
            }
        }
        return defaultInstance;
    }

    private BillingDataSource(Context context, String[] knownInAppSKUs, String[] autoConsumeSKUs) {
        this.knownInAppSKUs = Arrays.asList(knownInAppSKUs);
        this.knownAutoConsumeSKUs = Arrays.asList(autoConsumeSKUs);
        billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(this);
    }

    /**
     * Each SDK screen that is created reconnects the client if the connection was lost.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        if (!billingClient.isReady()) {
            billingClient.startConnection(this);
        }
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            queryProductDetails();
        } else {
            Utils.log(billingResult.getDebugMessage());
        }
    }

    /**
     * Not retried here; the next SDK screen reconnects in onCreate.
     */
    @Override
    public void onBillingServiceDisconnected() {
        Utils.log();
    }

    /**
     * A product can be bought once its details are known.
     */
    private void queryProductDetails() {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String sku : knownInAppSKUs) {
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(sku)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(productList).build(),
                (billingResult, productDetailsList) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        for (ProductDetails productDetails : productDetailsList) {
                            productDetailsMap.put(productDetails.getProductId(), productDetails);
                            getSkuLiveData(canPurchaseMap, productDetails.getProductId()).postValue(true);
                        }
                    } else {
                        Utils.log(billingResult.getDebugMessage());
                    }
                });
    }

    /**
     * The user id and the cached transaction id ride along as the obfuscated account and profile
     * ids, so they come back on the Purchase. Nothing is launched for a product whose details are
     * not known.
     */
    public void launchBillingFlow(Activity activity, String sku, String userId, String cachedTransactionId) {
        ProductDetails productDetails = productDetailsMap.get(sku);
        if (productDetails == null) {
            Utils.log("No product details for " + sku);
            return;
        }
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()))
                .setObfuscatedAccountId(userId)
                .setObfuscatedProfileId(cachedTransactionId)
                .build();
        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingFlowInProcess.postValue(true);
        } else {
            Utils.log(billingResult.getDebugMessage());
        }
    }

    /**
     * The store's answer to a purchase flow. A paid answer leaves the flow in process, since the
     * screen closes through its success dialog once the server has the receipt. Any other answer
     * ends the flow, so the screen closes when it resumes.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchaseList) {
        boolean isPaid = false;
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseList != null) {
            for (Purchase purchase : purchaseList) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    handlePurchase(purchase);
                    isPaid = true;
                }
            }
        } else {
            Utils.log(String.valueOf(billingResult.getResponseCode()), billingResult.getDebugMessage());
        }
        if (!isPaid) {
            billingFlowInProcess.postValue(false);
        }
    }

    /**
     * The purchase is stored under "purchase_pending_<productId>_<userId>" before it is handed on,
     * so it can be resent if the server does not get the receipt. The user id is the obfuscated
     * account id the flow was launched with.
     */
    private void handlePurchase(Purchase purchase) {
        AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
        String userId = accountIdentifiers != null ? accountIdentifiers.getObfuscatedAccountId() : null;
        boolean isAutoConsume = false;
        for (String productId : purchase.getProducts()) {
            AppDataManager.getInstance().saveData(VGPTextUtils.formatText("purchase_pending_%s_%s", productId, userId), purchase);
            getSkuLiveData(isPurchasedMap, productId).postValue(true);
            getSkuLiveData(canPurchaseMap, productId).postValue(false);
            if (knownAutoConsumeSKUs.contains(productId)) {
                isAutoConsume = true;
            }
        }
        purchases.postValue(purchase);
        if (isAutoConsume) {
            consumePurchase(purchase);
        }
    }

    /**
     * A consumed product can be bought again.
     */
    private void consumePurchase(Purchase purchase) {
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                (billingResult, purchaseToken) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        for (String productId : purchase.getProducts()) {
                            getSkuLiveData(isPurchasedMap, productId).postValue(false);
                            getSkuLiveData(canPurchaseMap, productId).postValue(productDetailsMap.containsKey(productId));
                        }
                    } else {
                        Utils.log(billingResult.getDebugMessage());
                    }
                });
    }

    private MutableLiveData<Boolean> getSkuLiveData(Map<String, MutableLiveData<Boolean>> map, String sku) {
        MutableLiveData<Boolean> liveData = map.get(sku);
        if (liveData == null) {
            liveData = new MutableLiveData<>(false);
            map.put(sku, liveData);
        }
        return liveData;
    }

    public LiveData<Purchase> getPurchases() {
        return purchases;
    }

    public LiveData<Boolean> getBillingFlowInProcess() {
        return billingFlowInProcess;
    }

    public LiveData<Boolean> canPurchase(String sku) {
        return getSkuLiveData(canPurchaseMap, sku);
    }

    public LiveData<Boolean> isPurchased(String sku) {
        return getSkuLiveData(isPurchasedMap, sku);
    }
}
