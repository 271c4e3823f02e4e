/*
 * Mutable record of device, screen, network, battery, memory, storage and OS details, filled
 * through setters or public fields and converted to and from org.json objects. toJson writes each
 * non-null field under a key equal to its field name, and fromJson reads those same keys back
 * through the typed JsonUtils2 readers, so parsing a toJson result with fromJson gives back the
 * same values. Absent or unreadable keys leave the matching field null, since every field is a
 * wrapper or a String.
 */
package com.welvovio.sdk.model;

import org.json.JSONObject;

import com.welvovio.sdk.json.JsonUtils2;

public class DeviceInfo {
    public String deviceId;// 设备标识
    public String imei;// imei
    public String net;// 网络类型
    public String mac;// mac
    public String ssid;// ssid
    /**
     * Stored as a nullable Integer; no mapping from numbers to orientations is done here.
     */
    public Integer orientation;// 屏幕横竖屏状态
    public String os;// 操作系统
    public String osVersion;// 系统版本
    public Integer screenWidth;// 屏幕宽
    public Integer screenHeight;// 屏幕高
    public String vendor;// 设备品牌
    public String model;// 设备型号
    public String language;// 系统语言
    public String imsi;// imsi
    public Integer dpi;// dpi
    public Float density;// density
    public Integer ppi;// 屏幕ppi
    public String oaid;// oaid
    /**
     * Carried as an opaque string under the key extra; no format is checked in either direction.
     */
    public String extra;
    /**
     * The three Mills fields are Longs written and read without any unit conversion in this class.
     */
    public Long bootTimeMills;// 开机时间
    public Long elapseTimeMills;// 启动时间
    public Long osUpdateTimeMills;// 系统升级时间
    public Integer batteryPower;// 电量
    public Integer batteryStatus;// 电池状态
    public Long physicalMemoryByte;// 物理内存
    public Long timeZoneOffset;// 时区
    public Integer apiLevel; // api等级
    public String hmsVersion; // 华为版本号
    public String country;// 当前国家
    public Long hardDiskSizeByte;// 物理硬盘
    public String appStoreVersion;// 应用商店版本
    /**
     * bootMark and updateMark travel as plain strings under their own field names, unchanged by
     * this class.
     */
    public String bootMark;
    public String updateMark;

    public void setDensity(Float density) {
        // Setters only assign, with no validation, so values such as batteryPower hold whatever
        // the caller supplies.
        this.density = density;
    }

    public void setOrientation(Integer orientation) {
        this.orientation = orientation;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setScreenWidth(Integer screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setElapseTimeMills(Long elapseTimeMills) {
        this.elapseTimeMills = elapseTimeMills;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPpi(Integer ppi) {
        this.ppi = ppi;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setBatteryStatus(Integer batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setUpdateMark(String updateMark) {
        this.updateMark = updateMark;
    }

    public String getExtra() {
        return extra;
    }

    public void setScreenHeight(Integer screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setDpi(Integer dpi) {
        this.dpi = dpi;
    }

    public void setTimeZoneOffset(Long timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public void setBatteryPower(Integer batteryPower) {
        this.batteryPower = batteryPower;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setBootTimeMills(Long bootTimeMills) {
        this.bootTimeMills = bootTimeMills;
    }

    public void setOsUpdateTimeMills(Long osUpdateTimeMills) {
        this.osUpdateTimeMills = osUpdateTimeMills;
    }

    public void setPhysicalMemoryByte(Long physicalMemoryByte) {
        this.physicalMemoryByte = physicalMemoryByte;
    }

    public void setHardDiskSizeByte(Long hardDiskSizeByte) {
        this.hardDiskSizeByte = hardDiskSizeByte;
    }

    public void setHmsVersion(String hmsVersion) {
        this.hmsVersion = hmsVersion;
    }

    public void setBootMark(String bootMark) {
        this.bootMark = bootMark;
    }

    public void setApiLevel(Integer apiLevel) {
        this.apiLevel = apiLevel;
    }

    public void setAppStoreVersion(String appStoreVersion) {
        this.appStoreVersion = appStoreVersion;
    }

    public JSONObject toJson() {
        JSONObject value = new JSONObject();
        // Each key equals its field name and must stay equal to the key used in fromJson; renaming
        // only one side breaks the round trip for that field.
        JsonUtils2.put(value, "deviceId", deviceId);
        JsonUtils2.put(value, "imei", imei);
        JsonUtils2.put(value, "net", net);
        JsonUtils2.put(value, "os", os);
        JsonUtils2.put(value, "osVersion", osVersion);
        JsonUtils2.put(value, "screenWidth", screenWidth);
        JsonUtils2.put(value, "screenHeight", screenHeight);
        JsonUtils2.put(value, "vendor", vendor);
        JsonUtils2.put(value, "model", model);
        JsonUtils2.put(value, "language", language);
        JsonUtils2.put(value, "mac", mac);
        JsonUtils2.put(value, "ssid", ssid);
        JsonUtils2.put(value, "orientation", orientation);
        JsonUtils2.put(value,"imsi",imsi);
        JsonUtils2.put(value,"dpi",dpi);
        JsonUtils2.put(value,"oaid",oaid);
        JsonUtils2.put(value,"extra",extra);
        // density goes in as a Float; fromJson reads it through getDouble and narrows it again,
        // which gives back the same float.
        JsonUtils2.put(value,"density",density);
        JsonUtils2.put(value,"ppi",ppi);
        JsonUtils2.put(value,"bootTimeMills",bootTimeMills);
        JsonUtils2.put(value,"elapseTimeMills",elapseTimeMills);
        JsonUtils2.put(value,"osUpdateTimeMills",osUpdateTimeMills);
        JsonUtils2.put(value,"batteryPower",batteryPower);
        JsonUtils2.put(value,"batteryStatus",batteryStatus);
        JsonUtils2.put(value,"physicalMemoryByte",physicalMemoryByte);
        JsonUtils2.put(value,"timeZoneOffset",timeZoneOffset);
        JsonUtils2.put(value,"apiLevel",apiLevel);
        JsonUtils2.put(value,"hmsVersion",hmsVersion);
        JsonUtils2.put(value,"country",country);
        JsonUtils2.put(value,"hardDiskSizeByte",hardDiskSizeByte);
        JsonUtils2.put(value,"appStoreVersion",appStoreVersion);
        JsonUtils2.put(value,"bootMark",bootMark);
        JsonUtils2.put(value,"updateMark",updateMark);
        // Fields left null produce no key at all, so a DeviceInfo with nothing set serializes to
        // {}.
        return value;
    }

    public static DeviceInfo fromJson(JSONObject jsonObject) {
        // A null input gives null rather than an empty DeviceInfo, so the output of parseObject,
        // which may be null, can be passed straight in.
        if (jsonObject == null) {
            return null;
        }
        // Each field is read on its own, so one bad value nulls only that field and the rest are
        // still filled.
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceId(JsonUtils2.getString(jsonObject, "deviceId"));
        deviceInfo.setImei(JsonUtils2.getString(jsonObject, "imei"));
        deviceInfo.setNet(JsonUtils2.getString(jsonObject, "net"));
        deviceInfo.setMac(JsonUtils2.getString(jsonObject, "mac"));
        deviceInfo.setSsid(JsonUtils2.getString(jsonObject, "ssid"));
        // Integer fields such as orientation come back null when missing, so callers cannot rely
        // on a zero default.
        deviceInfo.setOrientation(JsonUtils2.getInt(jsonObject, "orientation"));
        deviceInfo.setOs(JsonUtils2.getString(jsonObject, "os"));
        deviceInfo.setOsVersion(JsonUtils2.getString(jsonObject, "osVersion"));
        deviceInfo.setScreenWidth(JsonUtils2.getInt(jsonObject, "screenWidth"));
        deviceInfo.setScreenHeight(JsonUtils2.getInt(jsonObject, "screenHeight"));
        deviceInfo.setVendor(JsonUtils2.getString(jsonObject, "vendor"));
        deviceInfo.setModel(JsonUtils2.getString(jsonObject, "model"));
        deviceInfo.setLanguage(JsonUtils2.getString(jsonObject, "language"));
        deviceInfo.setImsi(JsonUtils2.getString(jsonObject, "imsi"));
        deviceInfo.setDpi(JsonUtils2.getInt(jsonObject, "dpi"));
        // getFloat has no presence check, so when density is absent an error is logged and the
        // field stays null, while the other missing keys are skipped silently.
        deviceInfo.setDensity(JsonUtils2.getFloat(jsonObject, "density"));
        deviceInfo.setPpi(JsonUtils2.getInt(jsonObject, "ppi"));
        deviceInfo.setOaid(JsonUtils2.getString(jsonObject, "oaid"));
        deviceInfo.setExtra(JsonUtils2.getString(jsonObject, "extra"));
        deviceInfo.setBootTimeMills(JsonUtils2.getLong(jsonObject, "bootTimeMills"));
        deviceInfo.setElapseTimeMills(JsonUtils2.getLong(jsonObject, "elapseTimeMills"));
        deviceInfo.setOsUpdateTimeMills(JsonUtils2.getLong(jsonObject, "osUpdateTimeMills"));
        deviceInfo.setBatteryPower(JsonUtils2.getInt(jsonObject, "batteryPower"));
        deviceInfo.setBatteryStatus(JsonUtils2.getInt(jsonObject, "batteryStatus"));
        deviceInfo.setPhysicalMemoryByte(JsonUtils2.getLong(jsonObject, "physicalMemoryByte"));
        deviceInfo.setTimeZoneOffset(JsonUtils2.getLong(jsonObject, "timeZoneOffset"));
        deviceInfo.setApiLevel(JsonUtils2.getInt(jsonObject, "apiLevel"));
        deviceInfo.setHmsVersion(JsonUtils2.getString(jsonObject, "hmsVersion"));
        deviceInfo.setCountry(JsonUtils2.getString(jsonObject, "country"));
        deviceInfo.setHardDiskSizeByte(JsonUtils2.getLong(jsonObject, "hardDiskSizeByte"));
        deviceInfo.setAppStoreVersion(JsonUtils2.getString(jsonObject, "appStoreVersion"));
        deviceInfo.setBootMark(JsonUtils2.getString(jsonObject, "bootMark"));
        deviceInfo.setUpdateMark(JsonUtils2.getString(jsonObject, "updateMark"));
        return deviceInfo;
    }
}
