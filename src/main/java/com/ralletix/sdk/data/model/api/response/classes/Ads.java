package com.ralletix.sdk.data.model.api.response.classes;

/**
 * An ad shown after sign-in: its image and the page it opens.
 */
public class Ads {
    private String image_url;
    private String url;

    public String getImage_url() {
        return image_url;
    }

    public String getUrl() {
        return url;
    }
}
