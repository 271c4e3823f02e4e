/*
 * Feed adapter type: joins b1 and FeedAd, restates isSupportCache, which @Override proves a
 * supertype declares, and adds loadFeedAd with a FeedLoadListener.
 */
package com.vallaria.ad.core.adapter;

import android.content.Context;

import com.vallaria.ad.b1;
import com.vallaria.ad.core.AdParams;
import com.vallaria.ad.core.scene.FeedAd;
import com.vallaria.ad.core.scene.FeedLoadListener;

public interface YMFeedAd extends b1, FeedAd {

    @Override
    boolean isSupportCache();

    void loadFeedAd(Context context, AdParams adParams, FeedLoadListener listener);

}
