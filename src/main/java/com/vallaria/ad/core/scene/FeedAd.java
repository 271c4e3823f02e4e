package com.vallaria.ad.core.scene;

import android.view.ViewGroup;

import com.vallaria.ad.core.scene.base.CommonAd;
import com.vallaria.ad.core.scene.base.CommonInteractionListener;

/**
 * A loaded feed ad; showing it reports to its interaction listener.
 */
public interface FeedAd extends CommonAd<CommonInteractionListener> {
    void showAd(ViewGroup container);
}
