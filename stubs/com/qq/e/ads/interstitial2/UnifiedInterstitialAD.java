package com.qq.e.ads.interstitial2;

import android.app.Activity;

import adstandin.AdPlaceholder;

/** Stand-in for a GDT (YLH) full-screen interstitial: loads at once; showing it reports opened, closed. */
public class UnifiedInterstitialAD {

    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadFullScreenAD() {
        listener.onADReceive();
    }

    public void showFullScreenAD(Activity activity) {
        if (destroyed) return;
        AdPlaceholder.showFullScreen(activity, "优量汇插屏 " + posId, listener::onADOpened, null, listener::onADClosed);
    }

    /** Releases the ad; it can no longer be shown. */
    public void destroy() {
        destroyed = true;
    }
}
