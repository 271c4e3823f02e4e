package com.baidu.mobads.sdk.api;

import android.app.Activity;

/**
 * Stand-in for the Baidu (BQT) splash: the app registers the "focus" icon that carries a shown
 * Baidu splash over into its first screen. The stand-in shows no Baidu splash, so there is nothing
 * to carry over and the listener is never called.
 */
public class SplashAd {

    /** Events of the carried-over focus icon. */
    public interface SplashFocusAdListener {
        void onAdIconShow();

        void onAdClick();

        void onAdClose();

        void onLpClosed();
    }

    public static void registerEnterTransition(Activity activity, int marginRight, int marginBottom,
            SplashFocusAdListener listener) {
    }
}
