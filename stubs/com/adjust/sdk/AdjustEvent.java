// Stand-in for the Adjust SDK (attribution service, not served here): one event, named by the
// event token set up on the Adjust dashboard.
package com.adjust.sdk;

/**
 * Holds the event token of one tracked event.
 */
public class AdjustEvent {
    final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
