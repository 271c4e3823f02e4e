package com.xiaomi.onetrack.util;

import android.util.Log;

/**
 * The onetrack log: debug lines only when DEBUG is on; warnings and errors always.
 */
public final class LogUtil {
    /** Verbose logging. */
    public static boolean DEBUG;
    /** Debug mode: uploads wait for no interval. */
    public static boolean debugEnabled;

    public static void debug(String tag, String msg) {
        if (DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void log(String tag, String msg, Throwable t) {
        if (DEBUG) Log.d(tag, String.valueOf(msg), t);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }
}
