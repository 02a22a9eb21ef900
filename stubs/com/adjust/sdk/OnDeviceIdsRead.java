// Stand-in for the Adjust SDK (attribution service, not served here): the callback of
// Adjust.getGoogleAdId.
package com.adjust.sdk;

/**
 * Receives the Google advertising id, or null when the device has none.
 */
public interface OnDeviceIdsRead {
    void onGoogleAdIdRead(String googleAdId);
}
