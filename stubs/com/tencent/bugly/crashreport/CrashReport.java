package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Stand-in for Bugly's crash reporting (the real SDK sends reports to its servers): it takes the
 * start's settings and the user id, and sends nothing.
 */
public class CrashReport {
    private static String userId;
    private static UserStrategy strategy;

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy userStrategy) {
        strategy = userStrategy;
    }

    /** What the start tells of the app: channel, version, process, package and native crash watch. */
    public static class UserStrategy {
        public String appChannel;
        public String appVersion;
        public String appPackageName;
        public boolean uploadProcess;
        public boolean nativeCrashMonitor = true;

        public UserStrategy(Context context) {
        }

        public void setAppChannel(String channel) {
            appChannel = channel;
        }

        public void setAppVersion(String version) {
            appVersion = version;
        }

        public void setUploadProcess(boolean upload) {
            uploadProcess = upload;
        }

        public void setAppPackageName(String packageName) {
            appPackageName = packageName;
        }

        public void setEnableNativeCrashMonitor(boolean enable) {
            nativeCrashMonitor = enable;
        }
    }
}
