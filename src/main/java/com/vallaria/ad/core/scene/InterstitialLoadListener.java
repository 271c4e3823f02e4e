package com.vallaria.ad.core.scene;

import com.vallaria.ad.o0OOo000;

/**
 * Result of a interstitial ad load: the loaded ad, or a failure code and message.
 */
public interface InterstitialLoadListener extends o0OOo000 {
    void onAdLoaded(InterstitialAd ad);
}
