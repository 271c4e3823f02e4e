package com.sigmob.windad;

/**
 * Stand-in for the Sigmob ad SDK's global object: it keeps the debug flag and shows no ads.
 */
public class WindAds {
    private static final WindAds INSTANCE = new WindAds();
    private boolean debugEnable;

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public void setDebugEnable(Boolean enable) {
        debugEnable = enable != null && enable;
    }
}
