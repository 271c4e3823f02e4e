package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import adstandin.AdPlaceholder;

/** Stand-in for a GroMore/Pangle splash ad: its placeholder reports shown when attached, then dismissed. */
public class TTSplashAd {

    /** Events of a shown splash ad. */
    public interface SplashInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismiss();
    }

    private final View splashView;
    private SplashInteractionListener listener;

    TTSplashAd(Context context, AdSlot adSlot) {
        splashView = AdPlaceholder.splashAd(context, "GroMore开屏 " + adSlot.getCodeId(), () -> listener.onAdShow(),
                () -> listener.onAdClicked(), () -> listener.onAdDismiss());
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(SplashInteractionListener listener) {
        this.listener = listener;
    }
}
