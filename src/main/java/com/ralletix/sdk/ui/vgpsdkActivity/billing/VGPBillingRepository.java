package com.ralletix.sdk.ui.vgpsdkActivity.billing;

import android.app.Activity;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;

import com.android.billingclient.api.Purchase;
import com.ralletix.sdk.utils.billing.BillingDataSource;

/**
 * Hands the SDK screen's billing calls on to the billing data source.
 */
public class VGPBillingRepository {
    /**
     * No subscriptions are sold.
     */
    public static final String[] SUBSCRIPTION_SKUS = new String[]{};

    private final BillingDataSource billingDataSource;

    public VGPBillingRepository(BillingDataSource billingDataSource) {
        this.billingDataSource = billingDataSource;
    }

    /**
     * The data source itself, so a screen's lifecycle can reconnect the client.
     */
    public LifecycleObserver getBillingLifecycleObserver() {
        return billingDataSource;
    }

    public LiveData<Purchase> getPurchases() {
        return billingDataSource.getPurchases();
    }

    public LiveData<Boolean> canPurchase(String sku) {
        return billingDataSource.canPurchase(sku);
    }

    public LiveData<Boolean> isPurchased(String sku) {
        return billingDataSource.isPurchased(sku);
    }

    public void buySku(Activity activity, String sku, String userID, String cachedTransactionID) {
        billingDataSource.launchBillingFlow(activity, sku, userID, cachedTransactionID);
    }

    public LiveData<Boolean> getBillingFlowInProcess() {
        return billingDataSource.getBillingFlowInProcess();
    }
}
