package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for GroMore's base of a custom network's reward-video adapter. GroMore creates the
 * subclass by class name and drives load, show and the bid result; what the adapter reports back is
 * kept in {@link #callbacks} for GroMore to read. {@link #biddingType} is GroMore's setting for the
 * slot (1: client bidding).
 */
public abstract class MediationCustomRewardVideoLoader {

    /** What the adapter reported to GroMore, in order. */
    public final List<String> callbacks = new ArrayList<>();

    /** The slot's bidding type as set in GroMore's console. */
    public int biddingType;

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    public abstract void showAd(Activity activity);

    public abstract MediationConstant.AdIsReadyStatus isReadyCondition();

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public final int getBiddingType() {
        return biddingType;
    }

    public final void callLoadSuccess() {
        callbacks.add("loadSuccess");
    }

    public final void callLoadSuccess(double price) {
        callbacks.add("loadSuccess:" + price);
    }

    public final void callLoadSuccess(double price, Map<String, Object> extra) {
        callbacks.add("loadSuccess:" + price);
    }

    public final void callLoadFail(int code, String message) {
        callbacks.add("loadFail:" + code);
    }

    public final void callAdVideoCache() {
        callbacks.add("videoCache");
    }

    public final void callRewardVideoAdShow() {
        callbacks.add("show");
    }

    public final void callRewardVideoAdClick() {
        callbacks.add("click");
    }

    public final void callRewardVideoAdClosed() {
        callbacks.add("closed");
    }

    public final void callRewardVideoRewardVerify(MediationRewardItem item) {
        callbacks.add("rewardVerify:" + item.rewardVerify());
    }

    public final void callRewardVideoError() {
        callbacks.add("error");
    }

    public final void callRewardVideoSkippedVideo() {
        callbacks.add("skipped");
    }

    public final void callRewardVideoComplete() {
        callbacks.add("complete");
    }
}
