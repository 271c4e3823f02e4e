package com.vallaria.ad.core.scene;

import com.vallaria.ad.o0OOo000;

/**
 * Result of a reward video ad load: the loaded ad, or a failure code and message.
 */
public interface RewardLoadListener extends o0OOo000 {
    void onAdLoaded(RewardVideoAd ad);
}
