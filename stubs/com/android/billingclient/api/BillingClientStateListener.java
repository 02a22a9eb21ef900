/*
 * Stand-in for Play Billing's BillingClientStateListener: told when the connection to the store
 * is set up or lost.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface BillingClientStateListener {
    void onBillingSetupFinished(@NonNull BillingResult billingResult);

    void onBillingServiceDisconnected();
}
