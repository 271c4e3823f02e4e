package com.xiaomi.onetrack.util;

import android.provider.Settings;

import com.xiaomi.onetrack.app.AppContext;

/**
 * The device id sent with the config requests: the Android id.
 */
public final class DeviceUtil {
    public static String getDeviceId() {
        return Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
