package com.kwad.sdk.api;

import android.app.Activity;

import adstandin.AdPlaceholder;

/** Stand-in for a Kuaishou reward video: showing it reports play start, reward verified, dismissed. */
public class KsRewardVideoAd {

    /** Events of a shown reward video. */
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onVideoPlayStart();

        void onRewardVerify();

        void onPageDismiss();
    }

    private final long posId;
    private RewardAdInteractionListener listener;

    KsRewardVideoAd(long posId) {
        this.posId = posId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        AdPlaceholder.showFullScreen(activity, "快手激励视频 " + posId, l::onVideoPlayStart, l::onRewardVerify,
                l::onPageDismiss);
    }
}
