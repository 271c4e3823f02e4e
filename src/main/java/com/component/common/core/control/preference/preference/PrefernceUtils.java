/*
 * Reads and writes values in the private shared-preferences file named "preference", keyed by the
 * decimal text of an int id, so id 42 is stored under "42". Each call fetches the file again
 * through the application context, and each write is queued with apply() rather than committed
 * before returning.
 */
package com.component.common.core.control.preference.preference;

import android.content.Context;
import android.content.SharedPreferences;

import cn.callerio.news.MyApp;

/**
 * Stored values under numeric ids, each kept under the id itself.
 */
public final class PrefernceUtils {
    private PrefernceUtils() {
    }

    private static SharedPreferences prefs() {
        return MyApp.getAppContext().getSharedPreferences("preference", Context.MODE_PRIVATE);
    }

    private static String key(int id) {
        return String.valueOf(id);
    }

    public static boolean getBoolean(int id, boolean defValue) {
        return prefs().getBoolean(key(id), defValue);
    }

    public static void setBoolean(int id, boolean value) {
        prefs().edit().putBoolean(key(id), value).apply();
    }

    public static int getInt(int id, int defValue) {
        return prefs().getInt(key(id), defValue);
    }

    /**
     * An id with no stored value reads as the empty string rather than null.
     */
    public static String getString(int id) {
        return prefs().getString(key(id), "");
    }

    public static void setString(int id, String value) {
        prefs().edit().putString(key(id), value).apply();
    }
}
