/*
 * Process-wide cache switches: a readiness check over device info and a limit, an initialized flag
 * guarded by class locking, an enabled flag, and remote-config timeouts.
 */
package com.xiaomi.onetrack.cache;

import android.text.TextUtils;

import com.xiaomi.onetrack.device.DeviceInfo;
import com.xiaomi.onetrack.util.Checks;
import com.xiaomi.onetrack.util.LogUtil;

import ijiami_1011.s.s.s;

public class SwitchConfig {
    private static String tag = s.d(new byte[]{}, "");

    public static boolean isReady() {
        try {
            String[] infos = DeviceInfo.getInstance().getInfo();
            // Ready needs the first two device info entries non-empty and no limit on the tag; any
            // exception, such as a short array, yields false.
            boolean hasInfo = (!TextUtils.isEmpty(infos[0]) && !TextUtils.isEmpty(infos[1]));
            boolean hasLimit = Checks.isLimited(tag);
            if (hasInfo && !hasLimit) {
                return true;
            }
        } catch (Exception e) {
            LogUtil.log(tag, s.d(new byte[]{}, ""), e);
        }
        return false;
    }

    private static volatile boolean initialized = false;

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    private static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean state) {
        enabled = state;
    }

    public static int getTimeout(int state) {
        // With debug logging on, the timeout is always zero.
        if (LogUtil.debugEnabled) {
            LogUtil.log(tag, s.d(new byte[]{}, ""));
            return 0;
        }

        int intervals = 60000;
        try {
            // Intervals are indexed at state + 1, so state 0 reads the second entry; a missing
            // index, null or non-Integer value keeps 60000.
            intervals = (Integer) RemoteConfig.getIntervals().get(state + 1);
        } catch (Exception e) {
            // keep the default interval
        }
        LogUtil.log(tag, s.d(new byte[]{}, "") + intervals);
        return intervals;
    }

    public static synchronized void setInitialized(boolean state) {
        initialized = state;
    }
}
