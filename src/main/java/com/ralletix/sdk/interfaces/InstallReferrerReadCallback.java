package com.ralletix.sdk.interfaces;

/**
 * Receives an install referrer once it is read, with the name of its source (e.g. "meta").
 */
public interface InstallReferrerReadCallback {
    void onInstallReferrerRead(String installReferrer, String source);
}
