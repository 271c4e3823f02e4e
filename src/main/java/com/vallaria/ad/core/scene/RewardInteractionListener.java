package com.vallaria.ad.core.scene;

import com.vallaria.ad.core.scene.base.CommonInteractionListener;

/**
 * Interactions of a reward video: shown, reward verified, then closed.
 */
public interface RewardInteractionListener extends CommonInteractionListener {
    void onRewardVerify();
}
