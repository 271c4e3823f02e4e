/*
 * Callback for YoYoAd.init: no-argument onSuccess, and onFailure with an int code and message.
 */
package com.vallaria.ad.core;

import com.vallaria.ad.o0OOo000;
import com.vallaria.ad.oO0Ooooo;

public interface InitCallback extends o0OOo000, oO0Ooooo {
    @Override
    void onSuccess();
    @Override
    void onFailure(int code, String msg);
}
