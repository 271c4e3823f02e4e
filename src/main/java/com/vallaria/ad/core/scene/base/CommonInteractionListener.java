package com.vallaria.ad.core.scene.base;

/**
 * Interactions of a shown ad: shown, then closed.
 */
public interface CommonInteractionListener {
    void onAdShow();

    void onAdClose();
}
