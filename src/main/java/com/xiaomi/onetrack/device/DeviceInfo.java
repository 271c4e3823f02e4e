package com.xiaomi.onetrack.device;

import android.os.Build;

/**
 * The device's maker and model, which the SDK's switch needs before it is ready.
 */
public final class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public String[] getInfo() {
        return new String[]{Build.MANUFACTURER, Build.MODEL};
    }
}
