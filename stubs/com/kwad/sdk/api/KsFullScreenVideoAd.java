package com.kwad.sdk.api;

import android.app.Activity;

import adstandin.AdPlaceholder;

/** Stand-in for a Kuaishou full-screen (interstitial) video: showing it reports play start, dismissed. */
public class KsFullScreenVideoAd {

    /** Events of a shown full-screen video. */
    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onVideoPlayStart();

        void onPageDismiss();
    }

    private final long posId;
    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd(long posId) {
        this.posId = posId;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener l = listener;
        AdPlaceholder.showFullScreen(activity, "快手插屏 " + posId, l::onVideoPlayStart, null, l::onPageDismiss);
    }
}
