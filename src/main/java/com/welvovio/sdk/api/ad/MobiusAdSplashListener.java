package com.welvovio.sdk.api.ad;

import com.welvovio.listener.AdEventListener;

/**
 * Hears a splash ad: besides exposure, clicks and errors, its countdown, its skip button and the
 * end of its time.
 */
public interface MobiusAdSplashListener extends AdEventListener {
    void onAdSkip();

    void onTimeOver();

    void onAdTick(int millisLeft);
}
