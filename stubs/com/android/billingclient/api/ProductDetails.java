/*
 * Stand-in for Play Billing's ProductDetails: a product as the store describes it in answer to a
 * product query; only its id and type are held.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    @NonNull
    public String getProductId() {
        return productId;
    }

    @NonNull
    public String getProductType() {
        return productType;
    }
}
