package com.welvovio.listener;

/**
 * Mobius ad event listener.
 */
public interface AdEventListener {

    void onAdClicked();

    void onAdExposure();

    void onAdError(int code, String msg);

}
