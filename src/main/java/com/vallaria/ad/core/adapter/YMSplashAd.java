/*
 * Splash adapter type: joins b1 and SplashAd, restates isSupportCache, which @Override proves a
 * supertype declares, and adds loadSplashAd with a SplashLoadListener.
 */
package com.vallaria.ad.core.adapter;

import android.content.Context;

import com.vallaria.ad.b1;
import com.vallaria.ad.core.AdParams;
import com.vallaria.ad.core.scene.SplashAd;
import com.vallaria.ad.core.scene.SplashLoadListener;

public interface YMSplashAd extends b1, SplashAd {

    @Override
    boolean isSupportCache();

    void loadSplashAd(Context context, AdParams adParams, SplashLoadListener listener);
}
