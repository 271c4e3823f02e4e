package com.miui.zeus.mimo.sdk;

import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.base.BaseAd;

import adstandin.AdPlaceholder;

/**
 * Stand-in for a Mimo splash: a load with a position id fills at once; shown in a container it
 * reports shown, then dismissed.
 */
public class SplashAd extends BaseAd {

    /** Load events. */
    public interface SplashAdLoadListener {
        void onAdRequestSuccess();

        void onAdLoaded();

        void onAdLoadFailed(int code, String message);
    }

    /** Events of a shown splash. */
    public interface SplashAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdDismissed();

        void onAdRenderFailed();
    }

    private String upId;

    public void loadAd(ADParams params, SplashAdLoadListener listener) {
        if (params.upId == null || params.upId.isEmpty()) {
            listener.onAdLoadFailed(-1, "no position id");
            return;
        }
        upId = params.upId;
        fill();
        listener.onAdRequestSuccess();
        listener.onAdLoaded();
    }

    /** Releases the loaded ad; it can no longer be shown. */
    public void destroy() {
        upId = null;
    }

    public void showAd(ViewGroup container, SplashAdInteractionListener listener) {
        if (upId == null) {
            listener.onAdRenderFailed();
            return;
        }
        container.addView(AdPlaceholder.splashAd(container.getContext(), "小米开屏 " + upId, listener::onAdShow,
                listener::onAdClick, listener::onAdDismissed));
    }
}
