package com.baidu.mobads.sdk.api;

import android.app.Activity;

import adstandin.AdPlaceholder;

/** Stand-in for a Baidu (BQT) reward video: loads at once; shown over the activity it reports shown, reward, closed. */
public class RewardVideoAd {

    /** Load and show events. */
    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String message);

        void onAdShow();

        void onAdClick();

        void onRewardVerify(boolean rewardVerify);

        void onAdClose(float playScale);
    }

    private final Activity activity;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Activity activity, String adPlaceId, RewardVideoAdListener listener) {
        this.activity = activity;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        listener.onAdLoaded();
    }

    public void show() {
        AdPlaceholder.showFullScreen(activity, "百青藤激励视频 " + adPlaceId, listener::onAdShow,
                () -> listener.onRewardVerify(true), () -> listener.onAdClose(1f));
    }
}
