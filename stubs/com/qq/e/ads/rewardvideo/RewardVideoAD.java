package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

import adstandin.AdPlaceholder;

/** Stand-in for a GDT (YLH) reward video: loads at once; showing it reports shown, reward, closed. */
public class RewardVideoAD {

    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        listener.onADLoad();
    }

    public void showAD(Activity activity) {
        AdPlaceholder.showFullScreen(activity, "优量汇激励视频 " + posId, listener::onADShow,
                () -> listener.onReward(new HashMap<>()), listener::onADClose);
    }
}
