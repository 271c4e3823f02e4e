/*
 * Holds one process-wide set of device identifiers and a location, reached through getInstance;
 * every slot starts null. Only brand, oaid, userAgent and anonymousId have setters; the other
 * fields are public, so they are either written directly or stay null.
 */
package com.welvovio.perf;

/**
 * In-memory cache of the device identifiers and location that sdk.common's collectors read once
 * and reuse. Slots nothing fills stay null.
 */
public class PerfSdk {
    public static final PerfSdk instance = new PerfSdk();
    public String brand;
    public String oaid;
    public String userAgent;
    public String anonymousId;
    public String androidId;
    public String ipAddress;
    public String advertisingId;
    /**
     * Boxed, so an unknown location is null rather than 0.0, which is a real coordinate.
     */
    public Double latitude;
    public Double longitude;

    public static PerfSdk getInstance() {
        return instance;
    }

    public String getBrand() { return brand; }
    public void setBrand(String brand) { this.brand = brand; }
    public String getOaid() { return oaid; }
    public void setOaid(String oaid) { this.oaid = oaid; }
    public String getUserAgent() { return userAgent; }
    public void setUserAgent(String userAgent) { this.userAgent = userAgent; }
    public String getAnonymousId() { return anonymousId; }
    public void setAnonymousId(String anonymousId) { this.anonymousId = anonymousId; }
    public String getAndroidId() { return androidId; }
    public String getIpAddress() { return ipAddress; }
    public String getAdvertisingId() { return advertisingId; }
    public Double getLatitude() { return latitude; }
    public Double getLongitude() { return longitude; }
}
