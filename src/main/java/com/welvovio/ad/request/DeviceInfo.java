/*
 * Carries device, network, screen, battery, storage and clock facts for an ad request and
 * serializes them into one flat JSONObject. Callers fill it through the setters or the public
 * fields, then call toJson once everything is set; nothing inside the class reads the values back
 * or derives one from another. Numeric fields are boxed, so any field that was never set stays
 * null and is handed to putValue as null.
 */
package com.welvovio.ad.request;

import org.json.JSONObject;

import com.welvovio.util.Logger;
import com.welvovio.json.JsonUtil2;

public class DeviceInfo {
    public String deviceId;
    public String imei;
    public String imsi;
    public String net;
    public String os;                     //操作系统
    public String osVersion;
    /**
     * Boxed numbers let a value that was not collected (null) be told apart from a real zero,
     * which a primitive field could not do.
     */
    public Integer screenWidth;
    public Integer screenHeight;
    public String vendor;                  // 手机生产商
    public String model;                   // 手机型号
    public String language;                    // 手机语言
    public String mac;                         // 手机mac
    public Integer orientation;
    public String oaid;                        // 手机oaid
    public Integer dpi;                        // 屏幕像素密度
    public String systemV;
    public String appStoreVersion;             // appstore version
    public Integer ppi;
    /**
     * elapseTime and elapseTimeMills are separate fields with separate setters and JSON keys;
     * setting one never fills the other.
     */
    public Long elapseTime;
    public String ssid;                           //无线网络ssid
    public String country;
    public Float density;
    public Long timeZoneOffset;
    public Long bootTimeMills;
    public Long elapseTimeMills;
    public Long osUpdateTimeMills;
    public Integer batteryPower;
    public Integer batteryStatus;
    public Long physicalMemoryByte;
    public Integer apiLevel;
    public String hmsVersion;
    public Long hardDiskSizeByte;
    /**
     * bootMark and updateMark are plain strings passed through unchanged; nothing here derives
     * them from bootTimeMills or osUpdateTimeMills.
     */
    public String bootMark;
    public String updateMark;

    /**
     * Copies every field into the JSON with one putValue call each, under a key equal to the field
     * name. Adding a field therefore needs a matching line here as well as the field and its
     * setter, or the value will never be sent. Any exception stops the build, is logged, and gives
     * a null return rather than a partial object.
     */
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            JsonUtil2.putValue(json, "deviceId", deviceId);
            JsonUtil2.putValue(json, "imei", imei);
            JsonUtil2.putValue(json, "imsi", imsi);
            JsonUtil2.putValue(json, "net", net);
            JsonUtil2.putValue(json, "os", os);
            JsonUtil2.putValue(json, "osVersion", osVersion);
            JsonUtil2.putValue(json, "screenWidth", screenWidth);
            JsonUtil2.putValue(json, "screenHeight", screenHeight);
            JsonUtil2.putValue(json, "vendor", vendor);
            JsonUtil2.putValue(json, "model", model);
            JsonUtil2.putValue(json, "language", language);
            JsonUtil2.putValue(json, "mac", mac);
            JsonUtil2.putValue(json, "orientation", orientation);
            JsonUtil2.putValue(json, "oaid", oaid);
            JsonUtil2.putValue(json, "dpi", dpi);
            JsonUtil2.putValue(json, "systemV", systemV);
            JsonUtil2.putValue(json, "appStoreVersion", appStoreVersion);
            JsonUtil2.putValue(json, "ppi", ppi);
            JsonUtil2.putValue(json, "elapseTime", elapseTime);
            JsonUtil2.putValue(json, "ssid", ssid);
            JsonUtil2.putValue(json, "country", country);
            JsonUtil2.putValue(json, "density", density);

            // This second group holds the clock, battery, memory and storage values;
            // timeZoneOffset is written here, apart from where it is declared, under its own key.
            JsonUtil2.putValue(json, "bootTimeMills", bootTimeMills);
            JsonUtil2.putValue(json, "elapseTimeMills", elapseTimeMills);
            JsonUtil2.putValue(json, "osUpdateTimeMills", osUpdateTimeMills);
            JsonUtil2.putValue(json, "batteryPower", batteryPower);
            JsonUtil2.putValue(json, "batteryStatus", batteryStatus);
            JsonUtil2.putValue(json, "physicalMemoryByte", physicalMemoryByte);
            JsonUtil2.putValue(json, "timeZoneOffset", timeZoneOffset);
            JsonUtil2.putValue(json, "apiLevel",apiLevel);
            JsonUtil2.putValue(json, "hmsVersion", hmsVersion);
            JsonUtil2.putValue(json, "hardDiskSizeByte", hardDiskSizeByte);
            JsonUtil2.putValue(json, "bootMark", bootMark);
            JsonUtil2.putValue(json, "updateMark", updateMark);

            // Reached only when every putValue call above succeeded.
            return json;
        } catch (Exception e) {
            Logger.logError("MobiusAd", "device toJSON exception: ", e);
        }
        return null;
    }

    /**
     * Takes a primitive int that is autoboxed into the Integer field, so a value stored through
     * this setter is never null. The same holds for every int, long and float setter in this
     * class; only direct field assignment can store null.
     */
    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setElapseTime(long elapseTime) {
        this.elapseTime = elapseTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setBootTimeMills(long bootTimeMills) {
        this.bootTimeMills = bootTimeMills;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setElapseTimeMills(long elapseTimeMills) {
        this.elapseTimeMills = elapseTimeMills;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public void setOsUpdateTimeMills(long osUpdateTimeMills) {
        this.osUpdateTimeMills = osUpdateTimeMills;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPpi(int ppi) {
        this.ppi = ppi;
    }

    public void setPhysicalMemoryByte(long physicalMemoryByte) {
        this.physicalMemoryByte = physicalMemoryByte;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setBatteryPower(int batteryPower) {
        this.batteryPower = batteryPower;
    }

    public void setTimeZoneOffset(long timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public void setHardDiskSizeByte(long hardDiskSizeByte) {
        this.hardDiskSizeByte = hardDiskSizeByte;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setApiLevel(int apiLevel) {
        this.apiLevel = apiLevel;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setSystemV(String systemV) {
        this.systemV = systemV;
    }

    public void setAppStoreVersion(String appStoreVersion) {
        this.appStoreVersion = appStoreVersion;
    }
    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setHmsVersion(String hmsVersion) {
        this.hmsVersion = hmsVersion;
    }
    public void setBootMark(String bootMark) {
        this.bootMark = bootMark;
    }

    public void setUpdateMark(String updateMark) {
        this.updateMark = updateMark;
    }

    public void setDensity(float density) {
        this.density = density;
    }

}
