package com.welvovio.listener;

import java.util.List;

/**
 * Mobius ad load listener.
 */
public interface AdLoadListener {

    void onAdLoaded(List ads);

    void onNoAd(int code, String msg);
}
