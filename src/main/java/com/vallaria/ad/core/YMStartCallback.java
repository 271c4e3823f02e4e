/*
 * Callback for YoMoreAd.start, which calls only onSuccess, never onFailure, on every path.
 */
package com.vallaria.ad.core;

import com.vallaria.ad.o0OOo000;
import com.vallaria.ad.oO0Ooooo;

public interface YMStartCallback extends o0OOo000, oO0Ooooo {
    @Override
    void onSuccess();
    @Override
    void onFailure(int code, String msg);
}
