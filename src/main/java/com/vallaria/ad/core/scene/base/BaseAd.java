package com.vallaria.ad.core.scene.base;

/**
 * A loaded ad, which reports its interactions to the listener set here.
 */
public interface BaseAd<T extends CommonInteractionListener> {
    void setInteractionListener(T listener);
}
