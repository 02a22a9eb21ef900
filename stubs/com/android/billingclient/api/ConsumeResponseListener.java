/*
 * Stand-in for Play Billing's ConsumeResponseListener: receives the answer to a consume request,
 * with the token of the purchase it was about.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface ConsumeResponseListener {
    void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken);
}
