/*
 * Gson fills this from the config object of server_setting by field name; AppDataManager holds it
 * in memory only and never stores it.
 */
package com.ralletix.sdk.data.model.api.response.classes;

import java.util.List;

/**
 * Server settings: logging switch, web page URLs and the ads shown after sign-in.
 */
public class ServerConfig {
    /**
     * False when the key is absent.
     */
    private boolean show_log;
    private String url_forgot;
    private String terms_of_use;
    private String help;
    private List<Ads> ads;

    public boolean getShow_log() {
        return show_log;
    }

    public String getUrl_forgot() {
        return url_forgot;
    }

    public String getTerms_of_use() {
        return terms_of_use;
    }

    public String getHelp() {
        return help;
    }

    public List<Ads> getAds() {
        return ads;
    }

    @Override
    public String toString() {
        // Prints the ad count instead of the list, and 0 for a null list.
        return "ServerConfig{show_log=" + show_log + ", url_forgot=" + url_forgot
                + ", terms_of_use=" + terms_of_use + ", help=" + help
                + ", ads=" + (ads != null ? ads.size() : 0) + "}";
    }
}
