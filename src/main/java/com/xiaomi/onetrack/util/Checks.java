package com.xiaomi.onetrack.util;

import android.os.Build;
import android.os.Process;

import com.xiaomi.onetrack.cache.SwitchConfig;
import com.xiaomi.onetrack.net.NetworkState;

import java.util.Locale;
import java.util.UUID;

/**
 * Whether the onetrack requests may run (the SDK's switch and the network), and the device and app
 * values that they send.
 */
public final class Checks {
    private static final String INSTANCE_ID = UUID.randomUUID().toString();

    /** Requests are off while the SDK's switch is off. */
    public static boolean isDisabled(String tag) {
        return !SwitchConfig.isEnabled();
    }

    public static boolean isLimited(String tag) {
        return isDisabled(tag);
    }

    public static boolean shouldSkipRequest(String tag) {
        return isDisabled(tag) || !NetworkState.isAvailable();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getRegion() {
        return Locale.getDefault().getCountry();
    }

    public static boolean isInternational() {
        return !"CN".equals(getRegion());
    }

    /** The Android user that this process runs for (a uid holds 100000 per user). */
    public static String getUserId() {
        return String.valueOf(Process.myUid() / 100000);
    }

    /** A random id kept for the lifetime of the install. */
    public static String getClientId() {
        String id = ConfigPrefs.prefs().getString("client_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            ConfigPrefs.prefs().edit().putString("client_id", id).apply();
        }
        return id;
    }

    /** A random id of this process's run. */
    public static String getInstanceId() {
        return INSTANCE_ID;
    }

    public static String getHardwareId() {
        return Build.HARDWARE;
    }

    public static boolean isServiceAvailable() {
        return NetworkState.isAvailable();
    }
}
