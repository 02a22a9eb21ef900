package com.ralletix.sdk.data.model.api.response;

/**
 * Answer of the server info request: where the game backend API is served.
 */
public class ServerInfoResponse extends APIResponse {
    private ServerInfo data;

    public ServerInfo getData() {
        return data;
    }

    /**
     * Protocol, host and port of the game backend API.
     */
    public static class ServerInfo {
        private String protocol;
        private String domain;
        private int port;

        public String getProtocol() {
            return protocol;
        }

        public String getDomain() {
            return domain;
        }

        public int getPort() {
            return port;
        }
    }
}
