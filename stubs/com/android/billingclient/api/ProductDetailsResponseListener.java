/*
 * Stand-in for Play Billing's ProductDetailsResponseListener: receives the answer to a product
 * query.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList);
}
