/*
 * Declares what the SDK activity offers its view model: the payment-close callback, a success
 * dialog, screen switches, starting a purchase, error display and access to the activity itself.
 */
package com.ralletix.sdk.ui.vgpsdkActivity;

import com.ralletix.sdk.interfaces.SingleActionCallback;

public interface VGPSDKNavigator {
    SingleActionCallback getPaymentClosedCallback();

    void showPurchaseSuccessDialog(String message);

    void openLoginFragment();

    void openAccountInfoFragment();

    void purchase(long transactionID, String sku);

    void handleError(Throwable throwable);

    void handleError(Throwable throwable, SingleActionCallback dismissCallback);

    VGPSDKActivity getActivity();
}
