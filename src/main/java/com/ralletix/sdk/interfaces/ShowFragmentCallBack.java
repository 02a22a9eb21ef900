package com.ralletix.sdk.interfaces;

/**
 * Shows a fragment by its tag in the SDK screen, handing it data.
 */
public interface ShowFragmentCallBack {
    void showFragment(String tag, Object data);

    void showFragment(String tag, Object data, boolean addBackStack);
}
