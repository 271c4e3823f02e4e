package com.welvovio.ad.cache;

import com.welvovio.ad.response.AdDataItem;
import com.welvovio.ad.response.AdResponse;
import com.welvovio.ad.tracking.AdItem;
import com.welvovio.sdk.api.ad.MobiusAdResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loaded ads by request id and ad id, each with its event tracker, so that the views, the click
 * handler and the exposure tracker report on the ad that was served.
 */
public class AdCache {
    public static final AdCache instance = new AdCache();
    public final Map<String, AdItem> items = new ConcurrentHashMap<>();

    public static AdCache getInstance() {
        return instance;
    }

    /**
     * Keeps each ad of a parsed response, numbered from 1 in the order served, and returns them as
     * the public ad objects. A null response or one without ads gives an empty list.
     */
    public List<MobiusAdResponse> add(AdResponse response) {
        List<MobiusAdResponse> result = new ArrayList<>();
        if (response == null || response.getAds() == null) {
            return result;
        }
        for (Object ad : response.getAds()) {
            if (ad == null) {
                continue;
            }
            AdDataItem data = (AdDataItem) ad;
            items.put(response.getReqId() + "/" + data.getAdId(), new AdItem(data, result.size() + 1));
            result.add(new MobiusAdResponse(response.getReqId(), data));
        }
        return result;
    }

    /** The cached ad, or null when none was loaded under these ids. */
    public AdItem getAdItem(String reqId, String id) {
        return items.get(reqId + "/" + id);
    }
}
