/*
 * Models one ad returned by the server and builds itself from a JSONObject in parse. parse reads
 * each key through JsonUtil2. It turns the "trackUrls" and "videos" arrays into TrackItem and
 * VideoInfo objects through their own parse methods, and the "images" and "icons" arrays into
 * String lists. Callers then read the result through the getters. The list fields are raw List, so
 * their element types are known only from what parse puts in them.
 */
package com.welvovio.ad.response;

import java.util.List;

import org.json.JSONObject;

import com.welvovio.util.Logger;
import com.welvovio.json.JsonUtil2;

public class AdDataItem {

    public String adId;
    /**
     * Raw list that parse fills with String elements; icons is filled the same way.
     */
    public List images;
    public List icons;
    public String title;
    public String desc;
    public String source;
    public String packageName;
    public String downloadUrl;
    public String userAgent;
    /**
     * Each element comes from TrackItem.parse, which returns null when it fails.
     */
    public List trackUrls;
    /**
     * Each element comes from VideoInfo.parse, which always returns an object, though possibly
     * only partly filled.
     */
    public List videos;
    /**
     * Defaults to false. parse overwrites it only with a non-null value, so it stays false when
     * the response gives no usable flag.
     */
    public Boolean reportCoordinates = false;
    public Integer renderStyle;
    public String clickAdUrl;
    public Integer interactionType;
    public Integer creativeType;
    public String deeplink;
    public String appName;

    /**
     * Kept as the string the response gives; nothing here parses it into a number.
     */
    public String price;

    /**
     * Unboxes interactionType, so it throws NullPointerException whenever the field is null.
     */
    public int getInteractionType() {
        return interactionType;
    }

    /**
     * Unlike the int getters beside it, this returns the Integer itself and can return null.
     */
    public Integer getRenderStyle() {
        return renderStyle;
    }

    /**
     * Same unboxing rule as getInteractionType: a null creativeType throws NullPointerException
     * here.
     */
    public int getCreativeType() {
        return creativeType;
    }

    /**
     * Returns null for a null input, or when any step throws. Because Throwable is caught, even
     * errors escaping the nested list mapping end in a logged null rather than an exception.
     * Values absent from the JSON are stored as whatever JsonUtil2 returns for them.
     */
    public static AdDataItem parse(JSONObject json) {
        if (json == null) {
            return null;
        }

        try {
            AdDataItem model = new AdDataItem();
            model.setAdId(JsonUtil2.getString(json, "adId"));
            model.setImages(JsonUtil2.getTypedList(json, "images", String.class));
            model.setClickAdUrl(JsonUtil2.getString(json, "clickAdUrl"));
            model.setInteractionType(JsonUtil2.getInteger(json, "interactionType"));
            model.setCreativeType(JsonUtil2.getInteger(json, "creativeType"));
            model.setRenderStyle(JsonUtil2.getInteger(json, "renderStyle"));
            model.setTitle(JsonUtil2.getString(json, "title"));
            model.setDesc(JsonUtil2.getString(json, "desc"));
            model.setSource(JsonUtil2.getString(json, "source"));
            model.setDeeplink(JsonUtil2.getString(json, "deeplink"));
            model.setAppName(JsonUtil2.getString(json, "appName"));
            model.setPackageName(JsonUtil2.getString(json, "packageName"));
            model.setDownloadUrl(JsonUtil2.getString(json, "downloadUrl"));
            model.setIcons(JsonUtil2.getTypedList(json, "icons", String.class));
            model.setUserAgent(JsonUtil2.getString(json, "userAgent"));
            // The cast to JSONObject runs before TrackItem.parse, so its own catch does not cover
            // an array element that is not an object. Such an error can only be caught by the
            // outer catch, which discards the whole item.
            model.setTrackUrls(JsonUtil2.mapList(json, "trackUrls", obj -> TrackItem.parse((JSONObject) obj)));
            model.setVideos(JsonUtil2.mapList(json, "videos", obj -> VideoInfo.parse((JSONObject) obj)));
            // Reads the key "reportCoordinatesInteger" as a Boolean. A null result keeps the false
            // default from the field initializer.
            Boolean reportCoordinates = JsonUtil2.getBoolean(json, "reportCoordinatesInteger");
            if (reportCoordinates != null) {
                model.setReportCoordinates(reportCoordinates);
            }
            model.setPrice(JsonUtil2.getString(json, "price"));
            return model;
        } catch (Throwable e) {
            Logger.logError("MobiusAd", "parse AdDataItemModel error", e);
            return null;
        }
    }


    public String getDesc() {
        return desc;
    }

    public List getImages() {
        return images;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public List getVideos() {
        return videos;
    }

    public Boolean getReportCoordinates() {
        return reportCoordinates;
    }

    public List getTrackUrls() {
        return trackUrls;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getAdId() {
        return adId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List getIcons() {
        return icons;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setClickAdUrl(String clickAdUrl) {
        this.clickAdUrl = clickAdUrl;
    }

    public void setInteractionType(Integer interactionType) {
        this.interactionType = interactionType;
    }

    public void setReportCoordinates(Boolean reportCoordinates) {
        this.reportCoordinates = reportCoordinates;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setCreativeType(Integer creativeType) {
        this.creativeType = creativeType;
    }

    public void setVideos(List videos) {
        this.videos = videos;
    }

    public String getPrice() {
        return price;
    }

    public void setImages(List images) {
        this.images = images;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setTrackUrls(List trackUrls) {
        this.trackUrls = trackUrls;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getSource() {
        return source;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRenderStyle(Integer renderStyle) {
        this.renderStyle = renderStyle;
    }

    public String getTitle() {
        return title;
    }

    public String getClickAdUrl() {
        return clickAdUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setIcons(List icons) {
        this.icons = icons;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }
}
