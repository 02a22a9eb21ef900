package com.ralletix.sdk.data.model.api.response.classes;

/**
 * A store product sold in the game; id is the store product id.
 */
public class IAPItem {
    private String id;

    public String getId() {
        return id;
    }
}
