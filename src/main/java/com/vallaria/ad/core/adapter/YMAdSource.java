package com.vallaria.ad.core.adapter;

/**
 * An ad source that YoMoreAd.register adds to mediation, keyed by its platform id.
 */
public interface YMAdSource {
    String getPlatformId();
}
