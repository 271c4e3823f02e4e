package com.xiaomi.onetrack.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.onetrack.app.AppContext;

/**
 * The onetrack settings kept on the device: the remote config, its version and next update time,
 * the last user id and the client id.
 */
public final class ConfigPrefs {
    static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("onetrack_config", Context.MODE_PRIVATE);
    }

    public static String getRemoteConfig() {
        return prefs().getString("remote_config", "");
    }

    public static void setRemoteConfig(String config) {
        prefs().edit().putString("remote_config", config).apply();
    }

    public static long getNextUpdateTime() {
        return prefs().getLong("next_update_time", 0L);
    }

    public static void setNextUpdateTime(long time) {
        prefs().edit().putLong("next_update_time", time).apply();
    }

    public static void setConfigVersion(String version) {
        prefs().edit().putString("config_version", version).apply();
    }

    public static String getUserId() {
        return prefs().getString("user_id", "");
    }

    public static void setUserId(String userId) {
        prefs().edit().putString("user_id", userId).apply();
    }
}
