/*
 * Parses a server ad reply into a request id, a provider string and a list of AdDataItem objects
 * built by AdDataItem.parse.
 */
package com.welvovio.ad.response;

import java.util.List;

import org.json.JSONObject;

import com.welvovio.json.JsonUtil2;

/**
 * 广告响应
 */
public class AdResponse {


    public String reqId;
    public String provider;
    public List ads;

    /**
     * Returns null for a null input, or for any Throwable during parsing, and unlike the item
     * parser it logs nothing. A single item that fails its own parse does not fail the whole
     * reply, because AdDataItem.parse catches its errors and returns null for that element.
     */
    public static AdResponse parse(JSONObject json) {
        if (json == null) {
            return null;
        }

        try {
            AdResponse ad = new AdResponse();
            ad.setReqId(JsonUtil2.getString(json, "reqId"));
            ad.setProvider(JsonUtil2.getString(json, "provider"));
            ad.setAds(JsonUtil2.mapList(json, "ads", obj -> AdDataItem.parse((JSONObject) obj)));
            return ad;
        } catch (Throwable e) {
            return null;
        }
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public String getReqId() {
        return reqId;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setAds(List ads) {
        this.ads = ads;
    }

    public List getAds() {
        return ads;
    }
}
