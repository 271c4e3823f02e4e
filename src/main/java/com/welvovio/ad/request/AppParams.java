/*
 * Holds a location fix for an ad request (a gps type string, longitude and latitude) and turns it
 * into a JSONObject keyed by the field names, while toString gives a readable dump for logging.
 */
package com.welvovio.ad.request;

import org.json.JSONObject;

import com.welvovio.util.Logger;
import com.welvovio.json.JsonUtil2;

public class AppParams {

    public String gpsType;
    public Double lng;
    public Double lat;

    public void setLng(Double lng) {
        this.lng = lng;
    }
    public void setGpsType(String gpsType) {
        this.gpsType = gpsType;
    }

    @Override
    public String toString() {
        return "AppParams{" +
                "gpsType='" + gpsType + '\'' +
                ", lng=" + lng +
                ", lat=" + lat +
                '}';
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    /**
     * Writes each field under its own name. If building the object throws, the error is logged and
     * null is returned, so callers must handle a null result.
     */
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            JsonUtil2.putValue(json, "gpsType", gpsType);
            JsonUtil2.putValue(json, "lng", lng);
            JsonUtil2.putValue(json, "lat", lat);
            return json;
        } catch (Exception e) {
            Logger.logError("MobiusAd", "app params toJSON exception: ", e);
        }
        return null;
    }
}
