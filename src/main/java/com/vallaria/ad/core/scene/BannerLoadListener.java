package com.vallaria.ad.core.scene;

import com.vallaria.ad.o0OOo000;

/**
 * Result of a banner ad load: the loaded ad, or a failure code and message.
 */
public interface BannerLoadListener extends o0OOo000 {
    void onAdLoaded(BannerAd ad);
}
