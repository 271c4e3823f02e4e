/*
 * Interstitial adapter type: joins b1 and InterstitialAd, restates isSupportCache, which @Override
 * proves a supertype declares, and adds loadInterstitialAd with an InterstitialLoadListener.
 */
package com.vallaria.ad.core.adapter;

import android.content.Context;

import com.vallaria.ad.b1;
import com.vallaria.ad.core.AdParams;
import com.vallaria.ad.core.scene.InterstitialAd;
import com.vallaria.ad.core.scene.InterstitialLoadListener;

public interface YMInterstitialAd extends b1, InterstitialAd {


    @Override
    boolean isSupportCache();

    void loadInterstitialAd(Context context, AdParams adParams, InterstitialLoadListener listener);

}
