package com.ralletix.sdk.data.model.api.response;

/**
 * Common answer of the game backend: a code (200 = OK) and a message to show.
 */
public class APIResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
