/*
 * Forwards initialization, parameter updates and load, expose and click events to ReportClient.
 * Each call is wrapped so an Exception is logged rather than passed to the caller. toSdkParams
 * copies device identifiers and location from MobiusAdParams, then adds the two NativeConfig
 * strings.
 */
package com.welvovio.util;

import android.content.Context;

import com.welvovio.sdk.api.ad.MobiusAdParams;
import com.welvovio.sdk.report.client.ReportClient;
import com.welvovio.sdk.report.client.ReportParams;

public class SdkBridge {

    public static void init(Context context, String channel, MobiusAdParams params) {
        try {
            // A null params object becomes null report params, which are passed on unchanged.
            ReportClient.init(context, channel, toSdkParams(params));
        } catch (Exception e) {
            Logger.logError("MobiusAd", "opi failed to initialization error", e);
        }
    }



    public static void updateParams(MobiusAdParams params) {

        try {
            ReportClient.updateParams(toSdkParams(params));
        } catch (Exception e) {
            Logger.logError("MobiusAd", "opi failed to updateParams ", e);
        }

    }

    public static void load(Context context, String type, String key, Integer imp, Integer clk) {


        try {
            // The three nulls fill ReportClient.load parameters this bridge doesn't expose; the
            // impression and click counts go through as given.
            ReportClient.load(context, type, key, null, null, null, imp, clk);
        } catch (Exception e) {
            Logger.logError("MobiusAd", "opi failed to load ", e);
        }
    }

    public static void expose(Context context, String key) {
        try {
            ReportClient.expose(context, key);
        } catch (Exception e) {
            Logger.logError("MobiusAd", "opi sdk failed to expose", e);
        }
    }

    public static void click(Context context, String key, Double xxl, Double yyl) {
        try {
            ReportClient.click(context, key, xxl, yyl);
        } catch (Exception e) {
            Logger.logError("MobiusAd", "opi sdk failed to clk", e);
        }
    }

    public static ReportParams toSdkParams(MobiusAdParams params) {
        if (params == null) {
            return null;
        }

        ReportParams result = new ReportParams();
        result.setAndroidId(params.getAndroidId());
        result.setImei(params.getImei());
        result.setImsi(params.getImsi());
        result.setMacAddress(params.getMacAddress());
        result.setOaid(params.getOaid());
        result.setSsid(params.getSsid());
        result.setLat(params.getLat());
        result.setLon(params.getLon());
        // The native strings are re-read on each conversion, so they can be null when the library
        // isn't loaded.
        result.setUpdateMark(NativeConfig.getPrimaryConfig());
        result.setBootMark(NativeConfig.getSecondaryConfig());

        return result;
    }
}
