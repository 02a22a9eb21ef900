package com.ralletix.sdk.utils;

/**
 * Checks a Meta install referrer, a URL query string such as
 * "utm_source=apps.facebook.com&utm_campaign=...&utm_content=...".
 */
public class DecoderURL {

    /**
     * True only when utm_source is apps.facebook.com or apps.instagram.com.
     */
    public static boolean isValidSource(String installReferrer) {
        for (String param : installReferrer.split("&")) {
            String[] pair = param.split("=", 2);
            if (pair.length == 2 && pair[0].equals("utm_source")) {
                return pair[1].equals("apps.facebook.com") || pair[1].equals("apps.instagram.com");
            }
        }
        return false;
    }
}
