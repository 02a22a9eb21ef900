package com.ralletix.sdk.data.model.api.response.classes;

import java.util.List;

/**
 * Payment settings from the server: the store products the game sells.
 */
public class PaymentConfig {
    private List<IAPItem> iap_items;

    public List<IAPItem> getIap_items() {
        return iap_items;
    }

    /**
     * The store product ids of iap_items, in order.
     */
    public String[] getArrayIAP() {
        String[] ids = new String[iap_items.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = iap_items.get(i).getId();
        }
        return ids;
    }
}
