package com.kwad.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Kuaishou ad SDK entry (not served here): init reports success to the config's
 * callback when it gets a context and an app id, and the load manager hands out ads.
 */
public final class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static Context context;

    private KsAdSDK() {
    }

    public static String getSDKVersion() {
        return "stand-in";
    }

    public static void init(Context context, SdkConfig config) {
        if (context == null || config.appId == null || config.appId.isEmpty()) {
            config.initCallback.onFail(40001, "init needs a context and an app id");
            return;
        }
        KsAdSDK.context = context;
        config.initCallback.onSuccess();
    }

    public static void start() {
    }

    public static void setPersonalRecommend(boolean personalRecommend) {
    }

    public static void setProgrammaticRecommend(boolean programmaticRecommend) {
    }

    /** The loader; null before a successful init. */
    public static KsLoadManager getLoadManager() {
        return context == null ? null : LOAD_MANAGER;
    }
}
