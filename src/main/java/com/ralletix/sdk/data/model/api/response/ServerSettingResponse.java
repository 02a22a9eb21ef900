package com.ralletix.sdk.data.model.api.response;

import com.ralletix.sdk.data.model.api.response.classes.ServerConfig;

/**
 * Answer of the server setting request.
 */
public class ServerSettingResponse extends APIResponse {
    private ServerConfig config;

    public ServerConfig getConfig() {
        return config;
    }
}
