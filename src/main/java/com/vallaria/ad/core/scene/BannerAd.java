package com.vallaria.ad.core.scene;

import android.view.ViewGroup;

import com.vallaria.ad.core.scene.base.CommonAd;
import com.vallaria.ad.core.scene.base.CommonInteractionListener;

/**
 * A loaded banner ad; showing it reports to its interaction listener.
 */
public interface BannerAd extends CommonAd<CommonInteractionListener> {
    void showAd(ViewGroup container);
}
