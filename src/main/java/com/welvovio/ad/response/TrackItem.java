/*
 * Models one tracking entry of an ad: a type code, a list of URL strings, and a method, content
 * type and content held as plain strings. parse builds it from a JSONObject, logging and returning
 * null on any Exception, and the getters expose the stored values.
 */
package com.welvovio.ad.response;

import java.util.List;

import org.json.JSONObject;

import com.welvovio.util.Logger;
import com.welvovio.json.JsonUtil2;

public class TrackItem {

    /**
     * Type codes, each named after its own number. parse stores whatever trackType the JSON
     * carries and does not check it against this set.
     */
    public static int trackType1 = 1;
    public static int trackType2 = 2;
    public static int trackType3 = 3;
    public static int trackType4 = 4;
    public static int trackType5 = 5;
    public static int trackType6 = 6;
    public static int trackType7 = 7;
    public static int trackType16 = 16;
    public static int trackType17 = 17;
    public static int trackType31 = 31;
    public static int trackType32 = 32;
    public static int trackType33 = 33;
    public static int trackType34 = 34;
    public static int trackType35 = 35;
    public static int trackType39 = 39;
    public static int trackType40 = 40;

    public static TrackItem parse(JSONObject json) {
        try {
            TrackItem model = new TrackItem();
            model.setTrackType(JsonUtil2.getInteger(json, "trackType"));
            model.setUrls(JsonUtil2.getTypedList(json, "urls", String.class));
            model.setMethod(JsonUtil2.getString(json, "method"));
            model.setContentType(JsonUtil2.getString(json, "contentType"));
            model.setContent(JsonUtil2.getString(json, "content"));
            return model;
        } catch (Exception e) {
            Logger.logError("MobiusAd", "TrackVO parse error", e);
            return null;
        }
    }

    public Integer trackType;
    /**
     * Raw list that parse fills with String elements.
     */
    public List urls;
    public String method;
    public String contentType;
    public String content;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setTrackType(Integer trackType) {
        this.trackType = trackType;
    }

    public void setUrls(List urls) {
        this.urls = urls;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Unboxes trackType, so it throws NullPointerException when the field is null.
     */
    public int getTrackType() {
        return trackType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }

    public List getUrls() {
        return urls;
    }
}
