/*
 * Gives code without a Context of its own access to app resources and the screen width, each
 * lookup going through the application context. The width is read once, when the class is first
 * loaded, so it reflects the screen at that moment.
 */
package com.component.common.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import cn.callerio.news.MyApp;

/**
 * App resources and the screen width, read through the application context.
 */
public final class DeviceScreenUtils {
    /** The screen width in pixels. */
    public static int mDeviceWidth = MyApp.getAppContext().getResources().getDisplayMetrics().widthPixels;

    private DeviceScreenUtils() {
    }

    /**
     * The args fill the string's format placeholders in order, as String.format does.
     */
    public static String getStr(int res, Object... args) {
        return MyApp.getAppContext().getString(res, args);
    }

    public static int getResourcesColor(int res) {
        return ContextCompat.getColor(MyApp.getAppContext(), res);
    }

    public static Drawable getDrawable2(int res) {
        return ContextCompat.getDrawable(MyApp.getAppContext(), res);
    }

    public static String[] getStringArray(int res) {
        return MyApp.getAppContext().getResources().getStringArray(res);
    }
}
