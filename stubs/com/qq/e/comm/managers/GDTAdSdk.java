package com.qq.e.comm.managers;

import android.content.Context;

/**
 * Stand-in for the GDT (YLH) SDK entry (not served here): init keeps the context and app id, start
 * reports success once both are there.
 */
public final class GDTAdSdk {

    /** Result of {@link #start}. */
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    private static Context context;
    private static String appId;

    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
        initWithoutStart(context, appId);
    }

    public static void initWithoutStart(Context context, String appId) {
        GDTAdSdk.context = context;
        GDTAdSdk.appId = appId;
    }

    public static void start(OnStartListener listener) {
        if (context == null || appId == null || appId.isEmpty()) {
            listener.onStartFailed(new IllegalStateException("init needs a context and an app id"));
        } else {
            listener.onStartSuccess();
        }
    }
}
