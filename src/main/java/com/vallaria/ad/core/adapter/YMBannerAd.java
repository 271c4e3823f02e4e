/*
 * Banner adapter type: joins b1 and BannerAd, restates isSupportCache, which @Override proves a
 * supertype declares, and adds loadBannerAd with a BannerLoadListener.
 */
package com.vallaria.ad.core.adapter;

import android.content.Context;

import com.vallaria.ad.b1;
import com.vallaria.ad.core.AdParams;
import com.vallaria.ad.core.scene.BannerAd;
import com.vallaria.ad.core.scene.BannerLoadListener;

public interface YMBannerAd extends b1, BannerAd {

    @Override
    boolean isSupportCache();

    void loadBannerAd(Context context, AdParams adParams, BannerLoadListener listener);
}
