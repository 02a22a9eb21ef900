/*
 * Stand-in for Play Billing's Purchase: a purchase as the store reports it, built from the store's
 * purchase JSON and its signature. Only those two strings are kept; every getter reads the JSON
 * again, so a copy stored and read back with Gson answers the same. Fields read from the JSON:
 * productIds (array) or productId, purchaseState (4 = pending, anything else = purchased, as the
 * store writes it), purchaseToken, obfuscatedAccountId, obfuscatedProfileId.
 */
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {

    /**
     * Possible purchase states.
     */
    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String originalJson;
    private final String signature;

    public Purchase(@NonNull String jsonPurchaseInfo, @NonNull String signature) throws JSONException {
        // Parsed once here so that malformed JSON fails at once, as the store's Purchase does.
        new JSONObject(jsonPurchaseInfo);
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
    }

    @NonNull
    public String getOriginalJson() {
        return originalJson;
    }

    @NonNull
    public String getSignature() {
        return signature;
    }

    @NonNull
    public List<String> getProducts() {
        JSONObject json = parsedJson();
        List<String> products = new ArrayList<>();
        JSONArray productIds = json.optJSONArray("productIds");
        if (productIds != null) {
            for (int i = 0; i < productIds.length(); i++) {
                products.add(productIds.optString(i));
            }
        } else if (json.has("productId")) {
            products.add(json.optString("productId"));
        }
        return products;
    }

    public int getPurchaseState() {
        return parsedJson().optInt("purchaseState", PurchaseState.PURCHASED) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    @NonNull
    public String getPurchaseToken() {
        return parsedJson().optString("purchaseToken");
    }

    /**
     * Null when the flow was launched with neither id.
     */
    @Nullable
    public AccountIdentifiers getAccountIdentifiers() {
        JSONObject json = parsedJson();
        String obfuscatedAccountId = json.optString("obfuscatedAccountId", null);
        String obfuscatedProfileId = json.optString("obfuscatedProfileId", null);
        if (obfuscatedAccountId == null && obfuscatedProfileId == null) {
            return null;
        }
        return new AccountIdentifiers(obfuscatedAccountId, obfuscatedProfileId);
    }

    private JSONObject parsedJson() {
        try {
            return new JSONObject(originalJson);
        } catch (JSONException e) {
            // The constructor parsed the same text, so this does not happen.
            throw new IllegalStateException(e);
        }
    }
}
