package com.vallaria.ad.core.scene;

import com.vallaria.ad.o0OOo000;

/**
 * Result of a native ad load: the loaded ad, or a failure code and message.
 */
public interface NativeLoadListener extends o0OOo000 {
    void onAdLoaded(NativeAd ad);
}
