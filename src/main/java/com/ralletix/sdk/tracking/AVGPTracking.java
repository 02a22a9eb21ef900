package com.ralletix.sdk.tracking;

/**
 * Shared state of SDK event tracking.
 */
public abstract class AVGPTracking {
    /**
     * When the SDK was initialised (System.currentTimeMillis), set by VGPInit.
     */
    public static long LAUNCH_TIME;
}
