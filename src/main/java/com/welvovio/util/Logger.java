/*
 * Writes Android log lines behind one global on/off switch, which is off by default. Each public
 * level method passes a number from 0 to 3 to logAtLevel. That method builds the tag and message
 * text, then splits any message of 200 or more characters into 200-character pieces before
 * writeLog maps the number to a Log call.
 */
package com.welvovio.util;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

/**
 * Used for logging.
 */
public abstract class Logger {

    public static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Log Level Error
     **/
    public static void logError(Object src, Object... objs) {
        logAtLevel(0, src, objs);
    }

    /**
     * Log Level WARNING
     **/
    public static void logWarn(Object src, Object... msg) {
        logAtLevel(1, src, msg);
    }

    /**
     * Log Level DEBUG
     **/
    public static void logDebug(Object src, Object... msg) {
        logAtLevel(2, src, msg);
    }

    /**
     * Log Level Info
     **/
    public static void logInfo(Object src, Object... msg) {
        logAtLevel(3, src, msg);
    }

    /**
     * Logs at the given level, split into chunks of 200 characters.
     **/
    public static void logAtLevel(int logLevel, Object source, Object... messages) {
        if (enabled) {
            final String tagname = getTagName(source);
            String message = joinArgs(messages);
            int len = message.length();
            // A message of exactly 200 characters still takes the chunking path, giving one chunk.
            if (len < 200) {
                writeLog(logLevel, tagname, message);
                return;
            }

            // For example, 450 characters give ceil(2.25) = 3 chunks: 0-200, 200-400 and 400-450.
            int lineNum = (int) Math.ceil(1.0F * len / 200 * 1.0F);

            for (int i = 0; i < lineNum; ++i) {
                int start = i * 200;
                // The last chunk is clipped to the message length so substring stays in range.
                int end = (i + 1) * 200 >= len ? len : (i + 1) * 200;
                writeLog(logLevel, tagname, message.substring(start, end));
            }
            return;
        }
    }

    public static void writeLog(int logLevel, String tag, String message) {
        // Level 4 maps to verbose but has no public wrapper; any number outside 0-4 writes
        // nothing.
        switch (logLevel) {
            case 0:
                Log.e(tag, message);
                break;
            case 1:
                Log.w(tag, message);
                break;
            case 2:
                Log.d(tag, message);
                break;
            case 3:
                Log.i(tag, message);
                break;
            case 4:
                Log.v(tag, message);
        }

    }

    /**
     * A String is used as the tag itself, and a View uses its tag object when one is set. Anything
     * else uses the simple class name, or the full name for anonymous classes whose simple name is
     * empty. The source must be non-null, since getClass is called on it.
     */
    public static String getTagName(Object source) {

        if (source instanceof String) {
            return source.toString();
        } else if (source instanceof View) {
            View view = (View) source;
            return view.getTag() != null ? view.getTag().toString() : source.getClass().getSimpleName();
        }

        final String name = source.getClass().getSimpleName();
        return TextUtils.isEmpty(name) ? source.getClass().getName() : name;
    }


    /**
     * Each argument is followed by a colon, so ("a", null) becomes "a:null:". A null array gives
     * "null", and no arguments give an empty string.
     */
    public static String joinArgs(Object... args) {
        if (args == null) {
            return "null";
        }
        StringBuffer sb = new StringBuffer();
        for (Object arg : args) {
            String s = arg == null ? "null" : arg.toString();
            sb.append(s).append(":");
        }
        return sb.toString();
    }
}
