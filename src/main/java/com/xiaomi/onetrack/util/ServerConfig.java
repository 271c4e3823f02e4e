package com.xiaomi.onetrack.util;

import org.json.JSONObject;

/**
 * Where the config requests go. This copy names no server: the host sets the address
 * (setConfigUrl); until then requests fail.
 */
public final class ServerConfig {
    private static final ServerConfig INSTANCE = new ServerConfig();
    private volatile String configUrl = "";

    public static ServerConfig getInstance() {
        return INSTANCE;
    }

    public String getConfigUrl() {
        return configUrl;
    }

    public void setConfigUrl(String url) {
        configUrl = url;
    }

    /** The server section of the remote config; its keys are hidden strings here, so nothing is read from it. */
    public void update(JSONObject config) {
    }
}
