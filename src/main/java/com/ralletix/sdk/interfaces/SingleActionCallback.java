package com.ralletix.sdk.interfaces;

/**
 * A single action with no argument and no result, run when something is done or closed.
 */
public interface SingleActionCallback {
    void done();
}
