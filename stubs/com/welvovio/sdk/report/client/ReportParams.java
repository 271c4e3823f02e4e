package com.welvovio.sdk.report.client;

/**
 * Stand-in for the user-profile report SDK's parameters (outside code): the device identifiers,
 * location and device marks that the ad SDK hands it.
 */
public class ReportParams {
    public String androidId, imei, imsi, macAddress, oaid, ssid, updateMark, bootMark;
    public Double lat, lon;

    public void setAndroidId(String v) { androidId = v; }
    public void setImei(String v) { imei = v; }
    public void setImsi(String v) { imsi = v; }
    public void setMacAddress(String v) { macAddress = v; }
    public void setOaid(String v) { oaid = v; }
    public void setSsid(String v) { ssid = v; }
    public void setUpdateMark(String v) { updateMark = v; }
    public void setBootMark(String v) { bootMark = v; }
    public void setLat(Double v) { lat = v; }
    public void setLon(Double v) { lon = v; }
}
