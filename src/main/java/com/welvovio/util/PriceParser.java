/*
 * Reads an ad's price from the first element of an ad list. getFirstPrice returns null for a null
 * list, an empty list or a null first element. getPrice turns any Exception from price(),
 * including a null response, into a logged null.
 */
package com.welvovio.util;

import com.welvovio.sdk.api.ad.MobiusAdResponse;

import java.util.List;

public class PriceParser {

    /**
     * Only the first ad is read; the list is raw, so each element is cast to MobiusAdResponse.
     */
    public static Long getFirstPrice(List nativeAdList) {
        if (nativeAdList != null && !nativeAdList.isEmpty()) {
            if (nativeAdList.get(0) != null) {
                return getPrice((MobiusAdResponse) nativeAdList.get(0));
            }

        }
        return null;
    }


    public static Long getPrice(MobiusAdResponse response) {

        try {
            return response.price();
        } catch (Exception e) {
            Logger.logError("MobiusAd", "price can't be parse  ", e.getMessage());
        }
        return null;
    }

}
