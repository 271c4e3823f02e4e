package com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for GroMore's base of a custom network's splash adapter. GroMore creates the subclass by
 * class name and drives load, show and the bid result; what the adapter reports back is kept in
 * {@link #callbacks} for GroMore to read.
 */
public abstract class MediationCustomSplashLoader {

    /** What the adapter reported to GroMore, in order. */
    public final List<String> callbacks = new ArrayList<>();

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    public abstract void showAd(ViewGroup container);

    public abstract MediationConstant.AdIsReadyStatus isReadyCondition();

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public final void callLoadSuccess(double price, Map<String, Object> extra) {
        callbacks.add("loadSuccess:" + price);
    }

    public final void callLoadFail(int code, String message) {
        callbacks.add("loadFail:" + code);
    }

    public final void callSplashAdShow() {
        callbacks.add("show");
    }

    public final void callSplashAdClicked() {
        callbacks.add("click");
    }

    public final void callSplashAdDismiss() {
        callbacks.add("dismiss");
    }
}
