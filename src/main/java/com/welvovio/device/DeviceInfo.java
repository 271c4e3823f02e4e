/*
 * Gathers device, screen, battery, memory, locale and network facts into a request DeviceInfo.
 * Identifiers such as IMEI, OAID and MAC are pushed in from outside through set-once setters and
 * held in static fields. getDeviceInfo builds the full profile once with buildDeviceInfo, caches
 * it, then refreshes the fields that can change on every call. Most probes catch their own
 * failures and return a sentinel such as 0, -1 or null, so one failing probe doesn't stop the
 * profile from being built.
 */
package com.welvovio.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.welvovio.util.Logger;
import com.welvovio.util.NativeConfig;
import com.welvovio.util.NetworkUtil;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Mobius device info.
 */
public class DeviceInfo {
    /**
     * Package names probed in this order by getAppStoreVersion; the first one that yields a
     * version wins.
     */
    public static final String[] appStores = new String[]{"com.xiaomi.market", "com.huawei.appmarket", "com.bbk.appstore", "com.hihonor.appcenter", "com.sec.android.app.samsungapps", "com.meizu.mstore", "com.android.vending", "com.heytap.market", "com.oppo.market"};
    public static String oaid = null;
    public static String androidId = null;
    public static String imei = null;
    public static String imsi = null;
    public static String ssid = null;
    public static String macAddress = null;


    /**
     * Shared by all callers and only written under the class lock in getDeviceInfo;
     * buildDeviceInfo itself doesn't touch it.
     */
    public static com.welvovio.ad.request.DeviceInfo cachedInfo = null;

    /**
     * Returns 3 when the level is exactly 100, 2 when charging, 1 when not charging, and 0 when
     * the state can't be read. Full charge is checked before the battery service is queried.
     */
    public static int getChargingState(Context context, int batteryLevel) {
        if (batteryLevel == 100) {
            return 3;
        } else {
            boolean isCharging = false;

            try {
                BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
                // Below API 23 the method falls through to 0 even though the service exists.
                if (manager != null && Build.VERSION.SDK_INT >= 23) {
                    isCharging = manager.isCharging();
                    if (Build.VERSION.SDK_INT >= 26) {
                        // From API 26 the battery status property (6) replaces the isCharging
                        // answer; only status 2, charging, counts.
                        isCharging = 2 == manager.getIntProperty(6);
                    }

                    return isCharging ? 2 : 1;
                }
            } catch (Throwable e) {
            }

            return 0;
        }
    }

    /**
     * Each identifier setter keeps the first value it gets and ignores later ones, so a value
     * can't be changed once it is set. Passing null while the field is still unset leaves it
     * unset, and a later non-null call can still fill it.
     */
    public static synchronized void setImei(String imei) {
        if (DeviceInfo.imei == null) {
            DeviceInfo.imei = imei;
        }

    }

    public static synchronized void setOaid(String oaid) {
        if (DeviceInfo.oaid == null) {
            DeviceInfo.oaid = oaid;
        }

    }

    public static synchronized void setAndroidId(String androidId) {
        if (DeviceInfo.androidId == null) {
            DeviceInfo.androidId = androidId;
        }

    }

    public static synchronized void setImsi(String imsi) {
        if (DeviceInfo.imsi == null) {
            DeviceInfo.imsi = imsi;
        }

    }

    public static synchronized void setSsid(String ssid) {
        if (DeviceInfo.ssid == null) {
            DeviceInfo.ssid = ssid;
        }

    }

    public static synchronized void setMacAddress(String macAddress) {
        if (DeviceInfo.macAddress == null) {
            DeviceInfo.macAddress = macAddress;
        }

    }


    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBuildId() {
        return Build.DISPLAY;
    }

    public static String getBrand() {
        return Build.BRAND;
    }



    /**
     * Measures elapsed realtime, which keeps counting through deep sleep.
     */
    public static long getUptimeMillis() {
        return SystemClock.elapsedRealtime();
    }



    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        // Gives the three-letter ISO code, so an English locale yields "eng" rather than "en".
        return locale.getISO3Language();
    }

    public static String getCountry() {
        Locale locale = Locale.getDefault();
        return locale.getISO3Country();
    }

    /**
     * Boot time is worked out as wall clock minus time since boot; for example 1,000,000 ms now
     * with 400,000 ms uptime gives 600,000. It moves whenever the user changes the clock.
     */
    public static long getBootTimeMillis() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    public static String getModel() {
        return Build.MODEL;
    }


    /**
     * Returns 0 for a null context or a failed lookup, 1 for portrait, and 2 for every other
     * configuration value, including undefined.
     */
    public static int getOrientation(Context context) {
        if (context == null) {
            return 0;
        } else {
            int orientation = 0;

            try {
                orientation = context.getResources().getConfiguration().orientation;
            } catch (Throwable e) {
                e.printStackTrace();
                return 0;
            }

            if (orientation == 1) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    public static int getScreenWidth(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            // Reports the app window size in pixels, which can be smaller than the physical panel,
            // for example when system bars are excluded. A null context or service ends in the
            // catch and gives -1.
            windowManager.getDefaultDisplay().getSize(point);
            return point.x;
        } catch (Throwable e) {
            return -1;
        }
    }

    public static int getScreenHeight(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
            return point.y;
        } catch (Throwable e) {
            return -1;
        }
    }

    public static int getScreenDiagonalDpi(Context context) {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            manager.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            int dens = dm.densityDpi;
            double x = Math.pow(width, 2.0D);
            double y = Math.pow(height, 2.0D);
            double diagonalPixels = Math.sqrt(x + y);
            // Diagonal in pixels divided by the diagonal in inches.
            return (int) (diagonalPixels / (diagonalPixels / dens));
        } catch (Throwable e) {
            // -1 signals failure; an exception, such as a zero densityDpi turning the cast into an
            // arithmetic error, ends up here.
            return -1;
        }
    }

    public static int getDensityDpi(Context context) {
        try {
            return context.getResources().getDisplayMetrics().densityDpi;
        } catch (Throwable e) {
            return -1;
        }
    }

    public static float getDensity(Context context) {
        try {
            return context.getResources().getDisplayMetrics().density;
        } catch (Throwable e) {
            return -1.0F;
        }
    }

    public static int getBatteryLevel(Context context) {
        BatteryManager batteryManager;
        try {
            batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            if (batteryManager != null) {
                // Property 4 is battery capacity as a percentage; 0 means the service is missing
                // or the read failed.
                return batteryManager.getIntProperty(4);
            }
        } catch (Throwable e) {
        }

        return 0;
    }

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static long getTotalMemory(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(memoryInfo);
            // Total RAM in bytes as reported by the activity service; 0 on failure.
            return memoryInfo.totalMem;
        } catch (Throwable e) {
            Logger.logError("MobiusAd", "failed to get physical memory byte", e);
            return 0L;
        }
    }

    public static long getExternalStorageTotalBytes() {
        String state = Environment.getExternalStorageState();
        // Storage that isn't mounted reports 0 bytes instead of being measured.
        if (!"mounted".equals(state)) {
            return 0L;
        } else {
            try {
                StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                return statFs.getTotalBytes();
            } catch (Throwable e) {
                Logger.logError("MobiusAd", "failed to get hard disk size byte", e);
                return 0L;
            }
        }
    }

    public static long getTimeZoneOffsetSeconds() {
        // Uses the raw offset, so daylight saving is left out; UTC+8 gives 28,800,000 ms / 1000 =
        // 28,800 seconds.
        return (long) (TimeZone.getDefault().getRawOffset() / 1000);
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getHmsVersion(Context context) {
        return getPackageVersion(context, "com.huawei.hwid");
    }

    /**
     * Returns the package's integer versionCode as a string, or null when the package is absent or
     * lookup fails. From API 30 it also returns null unless the package-query permission is
     * granted (0 means granted), since other packages may not be visible without it.
     */
    public static String getPackageVersion(Context context, String packageName) {
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                int permissionState = context.checkSelfPermission("android.permission.QUERY_ALL_PACKAGES");
                if (permissionState != 0) {
                    return null;
                }
            }

            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            return "" + packageInfo.versionCode;
        } catch (Throwable e) {
            Logger.logError("MobiusAd", "failed to get hms version", e);
            return null;
        }
    }

    public static long getBuildTime() {
        return Build.TIME;
    }

    /**
     * Returns the first non-empty version found in appStores order. If none is installed it
     * returns the last lookup result, which is null.
     */
    public static String getAppStoreVersion(Context context) {
        String version = null;

        try {
            String[] stores = appStores;
            int count = stores.length;

            for (int i = 0; i < count; ++i) {
                String appStore = stores[i];
                version = getPackageVersion(context, appStore);
                if (!TextUtils.isEmpty(version)) {
                    return version;
                }
            }
        } catch (Throwable e) {
            Logger.logError("MobiusAd", "failed to get app store version", e);
        }

        return version;
    }

    /**
     * Synchronized, so the one-time build and the refresh can't interleave across threads. Callers
     * all get the same mutable object, and each call overwrites it.
     */
    public static synchronized com.welvovio.ad.request.DeviceInfo getDeviceInfo(Context context) {
        if (cachedInfo == null) {
            cachedInfo = buildDeviceInfo(context);
        }

        // Network, orientation and screen size can change between requests, so they are re-read
        // each time while the rest keeps the values from the first build.
        cachedInfo.setNet(NetworkUtil.getNetworkTypeName(context));
        cachedInfo.setOrientation(getOrientation(context));
        cachedInfo.setScreenWidth(getScreenWidth(context));
        cachedInfo.setScreenHeight(getScreenHeight(context));
        // The identifier fields are copied on every call, so identifiers set after the first build
        // still reach later requests.
        cachedInfo.setImei(imei);
        cachedInfo.setDeviceId(androidId);
        cachedInfo.setMac(macAddress);
        cachedInfo.setSsid(ssid);
        cachedInfo.setImsi(imsi);
        cachedInfo.setOaid(oaid);
        return cachedInfo;
    }

    /**
     * Runs every probe once and fills a fresh object; it doesn't cache. elapseTime and
     * elapseTimeMills both come from elapsed realtime, read at two separate moments.
     */
    public static com.welvovio.ad.request.DeviceInfo buildDeviceInfo(Context context) {
        com.welvovio.ad.request.DeviceInfo device = new com.welvovio.ad.request.DeviceInfo();
        device.setOs("android");
        device.setOsVersion(getOsVersion());
        device.setScreenWidth(getScreenWidth(context));
        device.setScreenHeight(getScreenHeight(context));
        device.setVendor(getBrand());
        device.setModel(getModel());
        device.setLanguage(getLanguage());
        device.setOrientation(getOrientation(context));
        device.setDpi(getDensityDpi(context));
        device.setSystemV(getBuildId());
        device.setPpi(getScreenDiagonalDpi(context));
        device.setElapseTime(getUptimeMillis());
        device.setCountry(getCountry());
        device.setDensity(getDensity(context));
        device.setBootTimeMills(getBootTimeMillis());
        device.setElapseTimeMills(getElapsedRealtime());
        device.setOsUpdateTimeMills(getBuildTime());
        // The level is read once and reused, so the charging state is derived from the same
        // reading that is reported.
        int battery = getBatteryLevel(context);
        device.setBatteryPower(battery);
        device.setBatteryStatus(getChargingState(context, battery));
        device.setPhysicalMemoryByte(getTotalMemory(context));
        device.setHardDiskSizeByte(getExternalStorageTotalBytes());
        device.setTimeZoneOffset(getTimeZoneOffsetSeconds());
        device.setApiLevel(getSdkInt());
        device.setHmsVersion(getHmsVersion(context));
        device.setAppStoreVersion(getAppStoreVersion(context));
        device.setBootMark(NativeConfig.getSecondaryConfig());
        device.setUpdateMark(NativeConfig.getPrimaryConfig());
        return device;
    }


}
