package com.sigmob.windad;

/** Stand-in for the Sigmob SDK (not served here): the app only switches its debug log. */
public final class WindAds {

    private static final WindAds INSTANCE = new WindAds();

    private WindAds() {
    }

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public void setDebugEnable(boolean debug) {
    }
}
