package com.vallaria.ad.core.scene;

import com.vallaria.ad.o0OOo000;

/**
 * Result of a splash ad load: the loaded ad, or a failure code and message.
 */
public interface SplashLoadListener extends o0OOo000 {
    void onAdLoaded(SplashAd ad);
}
