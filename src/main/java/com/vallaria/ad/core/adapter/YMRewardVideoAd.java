/*
 * Reward video adapter type: joins b1 and RewardVideoAd, restates isSupportCache, which @Override
 * proves a supertype declares, and adds loadRewardVideoAd with a RewardLoadListener.
 */
package com.vallaria.ad.core.adapter;

import android.content.Context;

import com.vallaria.ad.b1;
import com.vallaria.ad.core.AdParams;
import com.vallaria.ad.core.scene.RewardLoadListener;
import com.vallaria.ad.core.scene.RewardVideoAd;

public interface YMRewardVideoAd extends b1, RewardVideoAd {

    @Override
    boolean isSupportCache();

    void loadRewardVideoAd(Context context, AdParams adParams, RewardLoadListener listener);
}
