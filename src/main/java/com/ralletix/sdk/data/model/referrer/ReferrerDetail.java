/*
 * Plain Gson target for the decode_referrer answer. Each field takes the JSON key of the same
 * name, and none has a setter.
 */
package com.ralletix.sdk.data.model.referrer;

/**
 * Ad attribution decoded by the server from a Meta install referrer.
 */
public class ReferrerDetail {
    private String ad_id;
    private String ad_objective_name;
    private String adgroup_id;
    private String adgroup_name;
    private String campaign_id;
    private String campaign_name;
    private String campaign_group_id;
    private String campaign_group_name;
    private String account_id;
    /**
     * Booleans read false and strings null when the server leaves a key out, so a missing flag
     * looks the same as a false one.
     */
    private boolean is_instagram;
    private boolean is_an;
    private String publisher_platform;
    private String platform_position;

    public String getAd_id() {
        return ad_id;
    }

    public String getAd_objective_name() {
        return ad_objective_name;
    }

    public String getAdgroup_id() {
        return adgroup_id;
    }

    public String getAdgroup_name() {
        return adgroup_name;
    }

    public String getCampaign_id() {
        return campaign_id;
    }

    public String getCampaign_name() {
        return campaign_name;
    }

    public String getCampaign_group_id() {
        return campaign_group_id;
    }

    public String getCampaign_group_name() {
        return campaign_group_name;
    }

    public String getAccount_id() {
        return account_id;
    }

    public boolean isIs_instagram() {
        return is_instagram;
    }

    public boolean isIs_an() {
        return is_an;
    }

    public String getPublisher_platform() {
        return publisher_platform;
    }

    public String getPlatform_position() {
        return platform_position;
    }
}
