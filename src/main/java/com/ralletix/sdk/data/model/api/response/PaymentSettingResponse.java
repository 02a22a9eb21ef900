package com.ralletix.sdk.data.model.api.response;

import com.ralletix.sdk.data.model.api.response.classes.PaymentConfig;

/**
 * Answer of the payment setting request.
 */
public class PaymentSettingResponse extends APIResponse {
    /**
     * Gson fills config from the key of the same name; null when the answer has none.
     */
    private PaymentConfig config;

    public PaymentConfig getConfig() {
        return config;
    }
}
