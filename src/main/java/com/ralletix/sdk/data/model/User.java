/*
 * Gson maps JSON keys onto these fields by name, both from server answers and from the copy
 * AppDataManager keeps in preferences. Renaming a field breaks both.
 */
package com.ralletix.sdk.data.model;

import java.util.List;

/**
 * The signed-in account as the server sends it. connect lists the linked sign-in kinds
 * (DataManager.LoggedInMode types).
 */
public class User {
    private long id;
    private String username;
    private String user_token;
    private List<Integer> connect;
    private boolean is_new;
    private boolean require_identify_info;
    private boolean skip_require_identify_info;
    private boolean is_under_age;

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getUser_token() {
        return user_token;
    }

    public List<Integer> getConnect() {
        return connect;
    }

    public boolean getIs_new() {
        return is_new;
    }

    public boolean isRequire_identify_info() {
        return require_identify_info;
    }

    public boolean isSkip_require_identify_info() {
        return skip_require_identify_info;
    }

    /**
     * The only setter; the change stays in memory until the user is saved again through
     * updateUserInfo.
     */
    public void setSkip_require_identify_info(boolean skip_require_identify_info) {
        this.skip_require_identify_info = skip_require_identify_info;
    }

    public boolean isIs_under_age() {
        return is_under_age;
    }

    @Override
    public String toString() {
        // Leaves out user_token.
        return "User{id=" + id + ", username=" + username + ", connect=" + connect
                + ", is_new=" + is_new + ", require_identify_info=" + require_identify_info
                + ", skip_require_identify_info=" + skip_require_identify_info
                + ", is_under_age=" + is_under_age + "}";
    }
}
