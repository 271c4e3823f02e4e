package com.welvovio.sdk.report.client;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the user-profile report SDK (outside code, an analytics service that can't be had
 * here). It takes the calls: it keeps the channel and the latest parameters, and logs each ad
 * load, exposure and click instead of reporting it.
 */
public class ReportClient {
    public static String channel;
    public static ReportParams params;

    public static void init(Context context, String channel, ReportParams params) {
        ReportClient.channel = channel;
        ReportClient.params = params;
    }

    public static void updateParams(ReportParams params) {
        ReportClient.params = params;
    }

    public static void load(Context context, String type, String key, Object a, Object b, Object c, Integer imp, Integer clk) {
        Log.i("ReportClient", "load " + type + " " + key + " imp=" + imp + " clk=" + clk);
    }

    public static void expose(Context context, String key) {
        Log.i("ReportClient", "expose " + key);
    }

    public static void click(Context context, String key, Double x, Double y) {
        Log.i("ReportClient", "click " + key + " at " + x + "," + y);
    }
}
