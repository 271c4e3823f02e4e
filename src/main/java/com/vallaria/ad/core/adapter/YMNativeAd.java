/*
 * Native adapter type: joins b1 and NativeAd, restates isSupportCache, which @Override proves a
 * supertype declares, and adds loadNativeAd with a NativeLoadListener.
 */
package com.vallaria.ad.core.adapter;

import android.content.Context;

import com.vallaria.ad.b1;
import com.vallaria.ad.core.AdParams;
import com.vallaria.ad.core.scene.NativeAd;
import com.vallaria.ad.core.scene.NativeLoadListener;

public interface YMNativeAd extends b1, NativeAd {

    @Override
    boolean isSupportCache();

    void loadNativeAd(Context context, AdParams adParams, NativeLoadListener listener);

}
