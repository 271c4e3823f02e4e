package com.vallaria.ad.core;

/**
 * Config of YoMoreAd.init: an AdConfig that also says whether loads go through mediation or
 * straight to YoYoAd.
 */
public class YMConfig extends AdConfig {
    private final boolean useMediation;

    public YMConfig(String appId, boolean useMediation) {
        super(appId);
        this.useMediation = useMediation;
    }

    public boolean isUseMediation() {
        return useMediation;
    }
}
