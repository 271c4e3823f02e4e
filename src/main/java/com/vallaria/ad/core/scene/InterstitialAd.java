package com.vallaria.ad.core.scene;

import android.app.Activity;

import com.vallaria.ad.core.scene.base.CommonAd;
import com.vallaria.ad.core.scene.base.CommonInteractionListener;

/**
 * A loaded interstitial ad; showing it reports to its interaction listener.
 */
public interface InterstitialAd extends CommonAd<CommonInteractionListener> {
    void showAd(Activity activity);
}
