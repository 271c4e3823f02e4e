/*
 * Every show here calls onRewardVerify(true) through a placeholder screen, whereas the real SDK
 * plays a network video and decides the reward itself.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import adstandin.AdPlaceholder;

/** Stand-in for a GroMore/Pangle reward video: showing it reports shown, reward verified, closed. */
public class TTRewardVideoAd {

    /** Events of a shown reward video. */
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onRewardVerify(boolean rewardVerify);

        void onAdClose();
    }

    private final AdSlot adSlot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        AdPlaceholder.showFullScreen(activity, "GroMore激励视频 " + adSlot.getCodeId(), l::onAdShow,
                () -> l.onRewardVerify(true), l::onAdClose);
    }
}
