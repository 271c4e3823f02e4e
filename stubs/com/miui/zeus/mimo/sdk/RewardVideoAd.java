package com.miui.zeus.mimo.sdk;

import android.app.Activity;

import com.miui.zeus.mimo.sdk.base.BaseAd;

import adstandin.AdPlaceholder;

/**
 * Stand-in for a Mimo reward video: a load with a position id fills at once; showing it reports
 * present, video start and complete, reward, dismissed.
 */
public class RewardVideoAd extends BaseAd {

    /** Load events. */
    public interface RewardVideoLoadListener {
        void onAdRequestSuccess();

        void onAdLoadSuccess();

        void onAdLoadFailed(int code, String message);
    }

    /** Events of a shown reward video. */
    public interface RewardVideoInteractionListener {
        void onAdPresent();

        void onAdClick();

        void onAdDismissed();

        void onAdFailed(String message);

        void onVideoStart();

        void onVideoPause();

        void onVideoSkip();

        void onVideoComplete();

        void onPicAdEnd();

        void onReward();
    }

    private String upId;

    public void loadAd(ADParams params, RewardVideoLoadListener listener) {
        if (params.upId == null || params.upId.isEmpty()) {
            listener.onAdLoadFailed(-1, "no position id");
            return;
        }
        upId = params.upId;
        fill();
        listener.onAdRequestSuccess();
        listener.onAdLoadSuccess();
    }

    /** Releases the loaded ad; it can no longer be shown. */
    public void destroy() {
        upId = null;
    }

    public void showAd(Activity activity, RewardVideoInteractionListener listener) {
        if (upId == null) {
            listener.onAdFailed("no ad loaded");
            return;
        }
        AdPlaceholder.showFullScreen(activity, "小米激励视频 " + upId, () -> {
            listener.onAdPresent();
            listener.onVideoStart();
            listener.onVideoComplete();
        }, listener::onReward, listener::onAdDismissed);
    }
}
