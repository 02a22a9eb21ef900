package com.ralletix.sdk.data.model.api.response;

import com.ralletix.sdk.data.model.User;

/**
 * Answer of every sign-in call; user is set when code is 200.
 */
public class LoginResponse extends APIResponse {
    private User user;

    public User getUser() {
        return user;
    }
}
