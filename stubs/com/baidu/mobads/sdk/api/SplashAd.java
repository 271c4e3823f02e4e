package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import adstandin.AdPlaceholder;

/**
 * Stand-in for the Baidu (BQT) splash: loads at once; shown in a container it reports present, then
 * dismissed. The "focus" icon that would carry a shown splash over into the app's first screen is
 * not drawn: the listener registered for it is never called.
 */
public class SplashAd {

    /** Load and show events. */
    public interface SplashInteractionListener {
        void onADLoaded();

        void onAdFailed(String message);

        void onAdPresent();

        void onAdClick();

        void onAdDismissed();
    }

    /** Events of the carried-over focus icon. */
    public interface SplashFocusAdListener {
        void onAdIconShow();

        void onAdClick();

        void onAdClose();

        void onLpClosed();
    }

    private final Context context;
    private final String adPlaceId;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        listener.onADLoaded();
    }

    public void show(ViewGroup container) {
        container.addView(AdPlaceholder.splashAd(context, "百青藤开屏 " + adPlaceId, listener::onAdPresent,
                listener::onAdClick, listener::onAdDismissed));
    }

    public static void registerEnterTransition(Activity activity, int marginRight, int marginBottom,
            SplashFocusAdListener listener) {
    }
}
