package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import adstandin.AdPlaceholder;

/** Stand-in for a Kuaishou splash ad: its placeholder reports shown when attached, then the end of the show. */
public class KsSplashScreenAd {

    /** Events of a shown splash ad. */
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowStart();

        void onAdShowEnd();
    }

    private final long posId;

    KsSplashScreenAd(long posId) {
        this.posId = posId;
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        return AdPlaceholder.splashAd(context, "快手开屏 " + posId, listener::onAdShowStart, listener::onAdClicked,
                listener::onAdShowEnd);
    }
}
