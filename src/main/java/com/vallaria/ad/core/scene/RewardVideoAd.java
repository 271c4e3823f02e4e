package com.vallaria.ad.core.scene;

import android.app.Activity;

import com.vallaria.ad.core.scene.base.CommonAd;

/**
 * A loaded reward video; showing it reports to its interaction listener, reward included.
 */
public interface RewardVideoAd extends CommonAd<RewardInteractionListener> {
    void showAd(Activity activity);
}
