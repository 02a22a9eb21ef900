/*
 * Stand-in for Play Billing's PurchasesUpdatedListener: told by the store how a purchase flow
 * ended, with the purchases made (null when none).
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases);
}
