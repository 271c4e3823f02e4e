/*
 * Writes messages to Android logcat only while the static enabled flag is set, exposing just the
 * info and error levels. logAt turns the first argument into a tag with tagOf, joins the rest with
 * formatArgs, and hands printLog the text whole or in 200-character chunks.
 */
package com.welvovio.util2;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

public abstract class LogHelper {
    private static final int logcat_limit = 200;
    /**
     * False until setEnabled(true) is called, so nothing is logged by default.
     */
    public static boolean enabled;

    public static void setEnabled(boolean e) {
        enabled = e;
    }

    public static void logInfo(Object tagOrHolder, Object... message) {
        logAt(3, tagOrHolder, message);
    }

    public static void logError(Object tagOrHolder, Object... message) {
        logAt(0, tagOrHolder, message);
    }

    public static void logAt(int level, Object tagOrHolder, Object... message) {
        if (enabled) {
            String tag = tagOf(tagOrHolder);
            String msg = formatArgs(message);
            int total = msg.length();
            if (total < logcat_limit) {
                printLog(level, tag, msg);
            } else {
                // Example: a 450-character message gives ceil(2.25) = 3 chunks covering 0–200,
                // 200–400 and 400–450; exactly 200 characters takes this branch as one chunk.
                int pages = (int) Math.ceil(total * 1.0f / logcat_limit * 1.0f);
                for (int i = 0; i < pages; ++i) {
                    int end = (i + 1) * logcat_limit;
                    end = end >= total ? total : end;
                    printLog(level, tag, msg.substring(i * logcat_limit, end));
                }
            }
        }
    }

    // levels: 0 error, 1 warn, 2 debug, 3 info, 4 verbose
    public static void printLog(int level, String tag, String msg) {
        switch (level) {
            case 0:
                Log.e(tag, msg);
                break;
            case 1:
                Log.w(tag, msg);
                break;
            case 2:
                Log.d(tag, msg);
                break;
            case 3:
                Log.i(tag, msg);
                break;
            case 4:
                Log.v(tag, msg);
                break;
        }
    }

    public static String formatArgs(Object... message) {
        if (message == null) {
            return "null";
        }
        StringBuffer builder = new StringBuffer();
        for (Object arg : message) {
            // Each argument is followed by a colon, so ("a", null) becomes "a:null:" and no
            // arguments give an empty string.
            builder.append(arg == null ? "null" : arg.toString()).append(":");
        }
        return builder.toString();
    }

    /**
     * A null argument falls to the last branch and throws NullPointerException; anonymous classes
     * have an empty simple name, so their full class name is used.
     */
    public static String tagOf(Object tagOrHolder) {
        if (tagOrHolder instanceof String) {
            return tagOrHolder.toString();
        } else if (tagOrHolder instanceof View) {
            View view = (View) tagOrHolder;
            Object tag = view.getTag();
            return tag != null ? tag.toString() : tagOrHolder.getClass().getSimpleName();
        } else {
            String tag = tagOrHolder.getClass().getSimpleName();
            return TextUtils.isEmpty(tag) ? tagOrHolder.getClass().getName() : tag;
        }
    }
}
