/*
 * Holds process-wide ad request state in static fields: a channel string and one AppParams
 * location record. init must run first, because it creates the record with an "unknown" GPS type
 * and 0.0 coordinates; setLat and setLon only overwrite a coordinate once that record exists.
 * getSdk and getChannel are read without the class lock.
 */
package com.welvovio.device;

import com.welvovio.ad.request.AppParams;

/**
 * Mobius ad manager.
 */
public class AdManager {

    public static String channel = null;
    public static AppParams sdk = null;

    /**
     * Each call replaces the AppParams object, so coordinates set earlier are reset to 0.0.
     */
    public static synchronized void init(String channel) {
        AdManager.channel = channel;

        sdk = new AppParams();
        sdk.setGpsType("unknown");
        sdk.setLat(0.0d);
        sdk.setLng(0.0d);
    }

    public static synchronized void setLon(Double lon) {
        // Calls made before init, or with a null value, are dropped silently instead of throwing.
        if (sdk == null || lon == null) {
            return;
        }
        sdk.setLng(lon);
    }

    public static AppParams getSdk() {
        return sdk;
    }

    public static synchronized void setLat(Double lat) {
        if (sdk == null || lat == null) {
            return;
        }
        sdk.setLat(lat);
    }

    public static String getChannel() {
        return channel;
    }


}
