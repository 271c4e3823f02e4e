package cn.callerio.news.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The phone's ids that requests and SDKs carry: Android id, OAID and IMEI (empty where the host
 * gives none), collected once by {@link #initPermissionDeviceInfo}.
 */
public class DeviceInfoUtils {
    public static String DEVICE_ANDROID_ID = "";
    public static String DEVICE_OAID = "";
    public static String DEVICE_IMEI = "";
    /** Run once the ids are collected. */
    public static Runnable deviceInfoInitComplete;

    private static final String KEY_COMMON_DEVICE_ID = "common_device_id";

    @SuppressLint("HardwareIds")
    public static void initPermissionDeviceInfo(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            DEVICE_ANDROID_ID = androidId == null ? "" : androidId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Runnable complete = deviceInfoInitComplete;
        if (complete != null) {
            complete.run();
        }
    }

    /** MD5 of the anti-fraud SDK's device id; empty while it has none. */
    public static String getSmMd5() {
        return "";
    }

    /** The Android id, else an id made once for this install and kept. */
    public static String getCommonDeviceId() {
        if (!TextUtils.isEmpty(DEVICE_ANDROID_ID)) {
            return DEVICE_ANDROID_ID;
        }
        String id = SP2Util.getString(KEY_COMMON_DEVICE_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            SP2Util.putString(KEY_COMMON_DEVICE_ID, id);
        }
        return id;
    }
}
