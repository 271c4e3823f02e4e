/*
 * Gathers device, display, battery, storage, locale and telephony facts, and buildDeviceInfo
 * assembles them into a model DeviceInfo. Several identifiers are cached on the PerfSdk singleton
 * under its own setters: the wlan0 MAC through setBrand, the IMEI through setOaid, the subscriber
 * id through setUserAgent and the Android ID through setAnonymousId. Each of those getters returns
 * the non-empty cached value before querying the system. Most lookups catch failures and return a
 * sentinel (null, 0, -1 or an undefined orientation) instead of throwing. Fields set twice in
 * buildDeviceInfo keep the later value.
 */
package com.welvovio.sdk.common;

import android.Manifest;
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
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.welvovio.perf.PerfSdk;
import com.welvovio.util2.LogUtil;
import com.welvovio.util.NetworkUtil;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DeviceInfo {

	/**
	 * Scans the network interfaces for one named wlan0, in any case, and formats its hardware
	 * address as uppercase hex pairs joined by colons, e.g. bytes 0x0A,0x1B become "0A:1B". A
	 * non-empty value cached through PerfSdk.setBrand skips the scan entirely.
	 */
	public static String getWlanMacAddress() {
		if (!TextUtils.isEmpty(PerfSdk.getInstance().getBrand())) {
			return PerfSdk.getInstance().getBrand();
		}
		try {
			ArrayList<NetworkInterface> all = Collections
					.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface nif : all) {
				if (!nif.getName().equalsIgnoreCase("wlan0")) {
					continue;
				}

				byte[] macBytes = nif.getHardwareAddress();
				// An interface without a readable hardware address ends the search with null and
				// caches nothing.
				if (macBytes == null) {
					return null;
				}

				StringBuilder sb = new StringBuilder();
				for (byte b : macBytes) {
					sb.append(String.format("%02X:", b));
				}

				// Drops the trailing colon left by the "%02X:" format; the guard covers an empty
				// byte array, which leaves nothing to remove.
				if (sb.length() > 0) {
					sb.deleteCharAt(sb.length() - 1);
				}

				PerfSdk.getInstance().setBrand(sb.toString());

				return sb.toString();
			}
		} catch (Throwable e) {
			return null;
		}
		// Reached only when no wlan0 interface exists; the cache is null or empty here, because a
		// non-empty cache already returned above.
		return PerfSdk.getInstance().getBrand();
	}

	public static String getBrand() {
		return Build.BRAND;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * Reads the device IMEI only when the API is below 23, where runtime permissions do not exist,
	 * or when READ_PHONE_STATE is granted. It uses slot 0 on API 26+ and getDeviceId before that.
	 * A non-empty result is cached through setOaid. A missing permission or any exception yields
	 * null.
	 */
	public static String getImei(Context context) {
		if (!TextUtils.isEmpty(PerfSdk.getInstance().getOaid())) {
			return PerfSdk.getInstance().getOaid();
		}
		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M )|| (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M&&
					context.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
				String imei = null;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					imei = manager.getImei(0);
				}else {
					imei = manager.getDeviceId();
				}
				if (!TextUtils.isEmpty(imei)) {
					PerfSdk.getInstance().setOaid(imei);
				}
				return imei;
			}
		} catch (Throwable e) {
			return null;
		}
		return null;
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * Display.getSize reports the app-usable area, which can exclude system bars; -1 signals a
	 * failure.
	 */
	public static int getScreenWidth(Context context) {
		try {
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Point p = new Point();
			wm.getDefaultDisplay().getSize(p);
			return p.x;
		} catch (Throwable e) {
		}
		return -1;
	}

	public static int getScreenHeight(Context context) {
		try {
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Point p = new Point();
			wm.getDefaultDisplay().getSize(p);
			return p.y;
		} catch (Throwable e) {
		}
		return -1;
	}

	/**
	 * Three-letter ISO 639-2 language code of the default locale, e.g. "eng" rather than "en".
	 */
	public static String getLanguage() {
		return Locale.getDefault().getISO3Language();
	}

	/**
	 * Three-letter ISO country code such as "USA"; empty when the default locale carries no
	 * country.
	 */
	public static String getCountryCode() {
		return Locale.getDefault().getISO3Country();
	}

	public static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static int getOrientation(Context context) {
		try {
			return context.getResources().getConfiguration().orientation;
		} catch (Throwable ignored) {
			return android.content.res.Configuration.ORIENTATION_UNDEFINED;
		}
	}

	/**
	 * Same cache-then-query pattern as getImei, with PerfSdk's user-agent field as the cache for
	 * the subscriber id; null when the permission is missing or the call fails.
	 */
	public static String getSubscriberId(Context context) {// 替代imsi
		if (!TextUtils.isEmpty(PerfSdk.getInstance().getUserAgent())) {
			return PerfSdk.getInstance().getUserAgent();
		}
		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M )|| (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M&&
					context.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
				String imsi = manager.getSubscriberId();
				if (!TextUtils.isEmpty(imsi)) {
					PerfSdk.getInstance().setUserAgent(imsi);
				}
				return imsi;
			}
		} catch (Throwable ignored) {
			return null;
		}
		return null;
	}

	public static long getElapsedRealtime() {
		return SystemClock.elapsedRealtime();
	}

	public static long getBuildTime() {
		return Build.TIME;
	}

	public static int getDensityDpi(Context context) {
		try {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			return metrics.densityDpi;
		} catch (Throwable e) {
		}
		return -1;
	}

	/**
	 * Total size of primary external storage; 0 when storage is not mounted or StatFs fails, so 0
	 * also means unknown.
	 */
	public static long getDiskTotalBytes() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return 0;
		}

		try {
			StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
			return stat.getTotalBytes();
		} catch (Throwable e) {
			LogUtil.logError(DeviceInfo.class, new Object[] {"failed to get hard disk size byte", e});
		}
		return 0;
	}

	/**
	 * Order matters for the cached identifiers. getCachedAndroidId runs first and stores the
	 * Android ID as PerfSdk's anonymous id, so the later getCachedDeviceId reads back the value it
	 * stored. The getImei, getWlanMacAddress and getSubscriberId calls also fill their caches for
	 * later builds.
	 */
	public static com.welvovio.sdk.model.DeviceInfo buildDeviceInfo(Context context) {
		com.welvovio.sdk.model.DeviceInfo result = new com.welvovio.sdk.model.DeviceInfo();
		result.setDeviceId(getCachedAndroidId(context));
		result.setOaid(getCachedOaid());
		result.setImei(getImei(context));

		result.setMac(getWlanMacAddress());

		// Overwrites the device id set above with the PerfSdk anonymous id; after
		// getCachedAndroidId has run, the two normally hold the same value.
		result.setDeviceId(getCachedDeviceId());

		result.setImsi(getSubscriberId(context));

		result.setOs("android");
		result.setOsVersion(getOsVersion());
		result.setOrientation(getOrientation(context));
		result.setScreenWidth(getScreenWidth(context));
		result.setScreenHeight(getScreenHeight(context));

		result.setVendor(getBrand());
		result.setModel(getModel());
		result.setLanguage(getLanguage());
		result.setCountry(getCountryCode());

		result.setDensity(getDensity(context));
		result.setDpi(getDensityDpi(context));
		// Dpi and ppi both take the density dpi bucket, and the lookup runs twice.
		result.setPpi(getDensityDpi(context));

		result.setBootTimeMills(getBootTimeMillis());
		result.setElapseTimeMills(getElapsedRealtime());
		result.setOsUpdateTimeMills(getBuildTime());
		// The battery level is read once and passed on, so the charging state is judged against
		// the same reading that is reported.
		int batteryLevel=getBatteryLevel(context);
		result.setBatteryPower(batteryLevel);
		result.setBatteryStatus(getChargingState(context,batteryLevel));
		result.setPhysicalMemoryByte(getTotalMemory(context));
		result.setHardDiskSizeByte(getDiskTotalBytes());
		result.setTimeZoneOffset(getTimeZoneOffset());
		result.setApiLevel(getSdkInt());

		result.setHmsVersion(getHuaweiHmsVersion(context));
		result.setAppStoreVersion(getAppStoreVersion(context));

		// Replaces the oaid set earlier from PerfSdk.getAndroidId with the cached advertising id;
		// only this second value survives.
		result.setOaid(getCachedAdvertisingId());
		result.setExtra(getCachedUniqueId());

		result.setNet(getNetworkType(context));

		return result;
	}

	//android sdk version
	public static int getSdkInt(){
		return android.os.Build.VERSION.SDK_INT;
	}

	public static String getCachedDeviceId() {
		return PerfSdk.getInstance().getAnonymousId();
	}


	/**
	 * Returns the PerfSdk anonymous id when set. Otherwise it reads Settings.Secure.ANDROID_ID and
	 * stores a non-empty result there, so later calls, including getCachedDeviceId, see it.
	 */
	public static String getCachedAndroidId(Context ctx) {
		String result = PerfSdk.getInstance().getAnonymousId();
		if (TextUtils.isEmpty(result)) {
			try {
				result = getAndroidId(ctx);
				if (!TextUtils.isEmpty(result)) {
					PerfSdk.getInstance().setAnonymousId(result);
				}
			}catch (Throwable e){
				return null;
			}

		}
		return result;
	}

	public static String getCachedOaid() {
		return PerfSdk.getInstance().getAndroidId();
	}

	public static String getCachedUniqueId() {
		return PerfSdk.getInstance().getIpAddress();
	}

	/**
	 * Wall-clock time minus time since boot gives the boot instant in epoch milliseconds; the
	 * result shifts if the user changes the clock.
	 */
	public static long getBootTimeMillis() {
		return System.currentTimeMillis() - SystemClock.elapsedRealtime();
	}

	/**
	 * Raw offset in seconds; e.g. UTC+8 gives 28800000 ms / 1000 = 28800. Daylight saving is
	 * excluded because getRawOffset ignores it.
	 */
	public static long getTimeZoneOffset() {
		return TimeZone.getDefault().getRawOffset() / 1000;
	}


	/**
	 * Total RAM in bytes as reported by ActivityManager; 0 on failure.
	 */
	public static long getTotalMemory(Context context) {
		try {
			ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
			activityManager.getMemoryInfo(outInfo);
			return outInfo.totalMem;
		} catch (Throwable e) {
			LogUtil.logError(DeviceInfo.class, new Object[] {"failed to get physical memory byte", e});
			return 0;
		}
	}

	public static float getDensity(Context context) {
		try {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			return metrics.density;
		} catch (Throwable e) {
		}
		return -1;
	}

	/**
	 * Capacity percentage from BatteryManager. A missing service or a failed read also returns 0,
	 * which cannot be told apart from an empty battery.
	 */
	public static int getBatteryLevel(Context context) {
		try {
			BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
			if (bm != null) {
				return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
			}
		} catch (Throwable e) {
		}
		return 0;
	}

	// 3 = full, 2 = charging, 1 = not charging, 0 = unknown
	public static int getChargingState(Context context,int mLevel){
		if (mLevel == 100) {
			return 3;
		} else {
			boolean isCharging = false;
			try {

				BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
				if (batteryManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					isCharging = batteryManager.isCharging();

				// On API 26+ the status property overrides isCharging and counts as charging only
				// when it equals BATTERY_STATUS_CHARGING.
				if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.O) {
					isCharging = (BatteryManager.BATTERY_STATUS_CHARGING
							== batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS));
				}
				if (isCharging) {
					return 2;
				}else {
					return 1;
				}
			}
			} catch (Throwable ex) {

			}
		}
		return 0;
	}

	/**
	 * Null when ACCESS_NETWORK_STATE is not granted or the lookup throws; otherwise NetworkUtil's
	 * name for the current network.
	 */
	public static String getNetworkType(Context context) {
		String networkType = null;
		try {
			if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
					== PackageManager.PERMISSION_GRANTED) {
				networkType = NetworkUtil.getNetworkTypeName(context);
			}
		} catch (Throwable e) {
		}
		return networkType;
	}

	/**
	 * On API 30+ returns null unless QUERY_ALL_PACKAGES is granted, since package visibility rules
	 * hide other apps. Otherwise it returns the int versionCode as a decimal string. A package
	 * that is not installed throws NameNotFoundException, which is logged and yields null.
	 */
	public static String getPackageVersionCode(Context context, String mPackageName) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				if (context.checkSelfPermission(Manifest.permission.QUERY_ALL_PACKAGES)
							!= PackageManager.PERMISSION_GRANTED) {
					return null;
				}
			}
			PackageInfo info = context.getPackageManager().getPackageInfo(mPackageName, 0);
			return info.versionCode + "";
		} catch (Throwable e) {
			LogUtil.logError(DeviceInfo.class, new Object[] {"failed to get hms version", e});
			return null;
		}
	}

	public static String getHuaweiHmsVersion(Context context) {
		return getPackageVersionCode(context, "com.huawei.hwid");
	}

	/**
	 * Package names probed in array order by getAppStoreVersion; the first installed one wins.
	 */
	public static final String[] APP_STORE_PACKAGES = {
			"com.xiaomi.market",
			"com.huawei.appmarket",
			"com.bbk.appstore",
			"com.hihonor.appcenter",
			"com.sec.android.app.samsungapps",
			"com.meizu.mstore",
			"com.android.vending",
			"com.heytap.market",
			"com.oppo.market"
	};

	/**
	 * Returns the version code of the first listed package that resolves; when none resolves, the
	 * last attempt's null is returned.
	 */
	public static String getAppStoreVersion(Context context) {
		String version = null;
		try {
			for (String pkg : APP_STORE_PACKAGES) {
				version = getPackageVersionCode(context, pkg);
				if (!TextUtils.isEmpty(version)) {
					break;
				}
			}

		} catch (Throwable e) {
			LogUtil.logError(DeviceInfo.class, new Object[] {"failed to get app store version", e});
		}
		return version;
	}

	public static String getCachedAdvertisingId() {
		return PerfSdk.getInstance().getAdvertisingId();
	}

	/**
	 * Updates only the net field of an existing model object and leaves its other fields
	 * untouched.
	 */
	public static void fillDeviceInfo(Context context, com.welvovio.sdk.model.DeviceInfo result) {
		result.setNet(getNetworkType(context));
	}
}
