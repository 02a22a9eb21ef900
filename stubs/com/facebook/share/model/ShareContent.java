// Stand-in for the Facebook Android SDK (sign-in and share service, not served here): the base of
// what a share dialog shares.
package com.facebook.share.model;

/**
 * Base of the content a ShareDialog shows.
 */
public abstract class ShareContent {
}
