package com.ralletix.sdk.data.model;

/**
 * What the game gets of a signed-in user: id, name and token.
 */
public class UserInfo {
    private final String userId;
    private final String userName;
    private final String token;

    public UserInfo(User user) {
        userId = String.valueOf(user.getId());
        userName = user.getUsername();
        token = user.getUser_token();
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }
}
