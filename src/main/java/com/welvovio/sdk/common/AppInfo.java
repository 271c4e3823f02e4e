/*
 * Reads the host package's version name and version code from the package manager and combines
 * them with a caller-given key, the PerfSdk location and a flag into a model AppInfo. Both version
 * lookups catch any failure, log it and fall back to a default: an empty name or -1. Neither
 * lookup throws because the package cannot be resolved.
 */
package com.welvovio.sdk.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.welvovio.util2.LogUtil;
import com.welvovio.perf.PerfSdk;

public abstract class AppInfo {

	public static String getVersionName(Context context) {
		String versionName = "";
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			// The package manager can itself report a null versionName when none is declared, so
			// callers may get null rather than the empty default.
			versionName = packageInfo.versionName;
		} catch (Throwable e) {
			LogUtil.logError(AppInfo.class, new Object[] {"failed to get application version name", e});
		}
		return versionName;
	}

	/**
	 * The app id is filled from applicationKey, not from context.getPackageName().
	 * Latitude and longitude are read from the PerfSdk singleton at call time.
	 */
	public static com.welvovio.sdk.model.AppInfo buildAppInfo(Context context, String applicationKey, Boolean flag) {
		com.welvovio.sdk.model.AppInfo result = new com.welvovio.sdk.model.AppInfo();
		result.setAppId(applicationKey);
		result.setAppVersion(getVersionName(context));
		result.setAppVersionCode(getVersionCode(context));
		result.setLat(PerfSdk.getInstance().getLatitude());
		result.setLng(PerfSdk.getInstance().getLongitude());
		result.setHasD(flag);
		return result;
	}

	public static int getVersionCode(Context context) {
		int versionCode = -1;
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			// From API 28 the long version code is cast to int, so a code beyond int range keeps
			// only its low 32 bits.
			if (Build.VERSION.SDK_INT >= 28) {
				versionCode = (int) packageInfo.getLongVersionCode();
			} else {
				versionCode = packageInfo.versionCode;
			}
		} catch (Throwable e) {
			LogUtil.logError(AppInfo.class, new Object[] {"failed to get application version code", e});
		}
		return versionCode;
	}
}
