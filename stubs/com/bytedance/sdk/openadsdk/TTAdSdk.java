package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the GroMore/Pangle SDK entry (not served here): init keeps the context and config,
 * start reports success once both are there with an app id, and the ad manager hands out loaders.
 */
public final class TTAdSdk {

    /** Result of {@link #start}. */
    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    private static Context context;
    private static TTAdConfig config;
    private static boolean ready;
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static boolean isInitSuccess() {
        return ready;
    }

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.context = context;
        TTAdSdk.config = config;
    }

    public static void start(Callback callback) {
        if (context == null || config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
            ready = false;
            callback.fail(4000, "init must run with a context and an app id before start");
        } else {
            ready = true;
            callback.success();
        }
    }

    public static void updateAdConfig(TTAdConfig config) {
        TTAdSdk.config = config;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
