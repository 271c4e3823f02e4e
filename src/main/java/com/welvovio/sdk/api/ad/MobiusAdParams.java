package com.welvovio.sdk.api.ad;

/**
 * Device identifiers and location that the SDK's caller hands to init; empty ones are left out.
 */
public class MobiusAdParams {
    public String imei;
    public String androidId;
    public String oaid;
    public String macAddress;
    public String ssid;
    public String imsi;
    public Double lat;
    public Double lon;

    public String getImei() { return imei; }
    public String getAndroidId() { return androidId; }
    public String getOaid() { return oaid; }
    public String getMacAddress() { return macAddress; }
    public String getSsid() { return ssid; }
    public String getImsi() { return imsi; }
    public Double getLat() { return lat; }
    public Double getLon() { return lon; }
}
