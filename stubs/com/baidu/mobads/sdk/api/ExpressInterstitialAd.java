package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import adstandin.AdPlaceholder;

/** Stand-in for a Baidu (BQT) interstitial: loads at once; shown over the activity it reports exposed, closed. */
public class ExpressInterstitialAd {

    /** Load and show events. */
    public interface ExpressInterstitialListener {
        void onADLoaded();

        void onNoAd(int code, String message);

        void onADExposed();

        void onAdClick();

        void onAdClose();
    }

    private final String adPlaceId;
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        listener.onADLoaded();
    }

    public void show(Activity activity) {
        AdPlaceholder.showFullScreen(activity, "百青藤插屏 " + adPlaceId, listener::onADExposed, null, listener::onAdClose);
    }
}
