package com.ralletix.sdk.data.model.api.response;

/**
 * Answer of a wallet payment. On code 402 the wallet does not cover the price and iap holds the
 * store product id to buy instead.
 */
public class IAPResponse extends APIResponse {
    private String iap;

    public String getIap() {
        return iap;
    }
}
