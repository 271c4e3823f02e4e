package com.vallaria.ad.core;

/**
 * Config of YoYoAd.init: the app id that the SDK is registered under.
 */
public class AdConfig {
    private final String appId;

    public AdConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
