package com.welvovio.sdk.api.ad;

import com.welvovio.ad.response.AdDataItem;
import com.welvovio.ad.response.VideoInfo;

import java.util.List;

/**
 * One served ad as the SDK's caller and views see it: the request it answered and its data.
 */
public class MobiusAdResponse {
    public final String reqId;
    public final AdDataItem data;

    public MobiusAdResponse(String reqId, AdDataItem data) {
        this.reqId = reqId;
        this.data = data;
    }

    public String getReqId() { return reqId; }
    public String getId() { return data.getAdId(); }
    public int getInteractionType() { return data.getInteractionType(); }
    public int getCreativeType() { return data.getCreativeType(); }
    public int getRenderStyle() { return data.getRenderStyle(); }
    public String getDeeplink() { return data.getDeeplink(); }
    public String getClickAdUrl() { return data.getClickAdUrl(); }
    public String getTitle() { return data.getTitle(); }
    public String getDesc() { return data.getDesc(); }
    public String getSource() { return data.getSource(); }

    @SuppressWarnings("unchecked")
    public List<String> getImages() { return data.getImages(); }

    @SuppressWarnings("unchecked")
    public List<VideoInfo> getVideos() { return data.getVideos(); }

    /** The served price; throws NumberFormatException when the ad has none. */
    public Long price() {
        return Long.valueOf(data.getPrice());
    }
}
