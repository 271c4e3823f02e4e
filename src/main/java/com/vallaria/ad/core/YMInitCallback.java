/*
 * Callback that YoMoreAd.init passes on to the mediation instance; same shape as InitCallback.
 */
package com.vallaria.ad.core;

import com.vallaria.ad.o0OOo000;
import com.vallaria.ad.oO0Ooooo;

public interface YMInitCallback extends o0OOo000, oO0Ooooo {
    @Override
    void onSuccess();
    @Override
    void onFailure(int code, String msg);
}
