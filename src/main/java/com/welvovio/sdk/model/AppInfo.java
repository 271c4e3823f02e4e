/*
 * Mutable holder for an app's id and version, a GPS type label with longitude and latitude, plus
 * the fields hasD and cost, written to JSON by toJson through JsonUtils2.put. Nullable fields are
 * left out of the JSON when unset, while the int appVersionCode is always written. The copy
 * constructor duplicates every field one by one.
 */
package com.welvovio.sdk.model;

import org.json.JSONObject;

import com.welvovio.sdk.json.JsonUtils2;

public class AppInfo {
    public String appId;
    public String appVersion;
    public int appVersionCode;
    public String gpsType;
    public Double lng;
    public Double lat;
    public Boolean hasD;
    public Integer cost;

    public AppInfo() {
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getGpsType() {
        return gpsType;
    }

    public Double getLng() {
        return lng;
    }

    public Double getLat() {
        return lat;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        JsonUtils2.put(jsonObject, "appId", appId);
        JsonUtils2.put(jsonObject, "appVersion", appVersion);
        // appVersionCode is an int, so it is autoboxed, never null, and written as 0 if it was
        // never set.
        JsonUtils2.put(jsonObject, "appVersionCode", appVersionCode);
        JsonUtils2.put(jsonObject, "gpsType", gpsType);
        JsonUtils2.put(jsonObject, "lng", lng);
        JsonUtils2.put(jsonObject, "lat", lat);
        JsonUtils2.put(jsonObject, "hasD", hasD);
        JsonUtils2.put(jsonObject, "cost", cost);
        return jsonObject;
    }

    /**
     * appInfo must be non-null. Every field is a String, an immutable wrapper or an int, so the
     * copy shares nothing mutable with the source.
     */
    public AppInfo(AppInfo appInfo) {
        appId = appInfo.appId;
        appVersion = appInfo.appVersion;
        appVersionCode = appInfo.appVersionCode;
        gpsType = appInfo.gpsType;
        lng = appInfo.lng;
        lat = appInfo.lat;
        hasD = appInfo.hasD;
        cost = appInfo.cost;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setGpsType(String gpsType) {
        this.gpsType = gpsType;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setHasD(Boolean hasD) {
        this.hasD = hasD;
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }
}
