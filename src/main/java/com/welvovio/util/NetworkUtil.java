/*
 * Reports the device's current connection by reading the active network from the connectivity
 * service. getNetworkType maps the transport and mobile subtype to an enum. getNetworkTypeName
 * produces the short label ("wifi", "2g", "3g", "4g" or "") used in ad requests; it checks Wi-Fi
 * first and otherwise buckets the same subtype codes into a generation with
 * mapSubtypeToGeneration. A null context makes getActiveNetworkInfo throw, which only isWifi and
 * getNetworkTypeName guard against.
 */
package com.welvovio.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * app network related tools class
 */
public final class NetworkUtil {

    /**
     * Get the current active network information
     *
     * @param context context used to reach the connectivity service
     * @return network information
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * Get Android device networking method
     *
     * @return network type
     */
    public static NetworkType getNetworkType(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        // A missing or not-yet-connected network reports UNKNOWN.
        if (networkInfo != null && networkInfo.isConnected()) {
            int type = networkInfo.getType();
            int subType = networkInfo.getSubtype();
            // Type 9 is ethernet, so wired connections are also reported as WIFI.
            if (type == ConnectivityManager.TYPE_WIFI || type == 9) {
                return NetworkType.WIFI;
            }

            if (type == ConnectivityManager.TYPE_MOBILE) {
                // Each known mobile subtype maps to its own enum value; unlisted or newer subtypes
                // fall to UNKNOWN.
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        return NetworkType.UNKNOWN;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        return NetworkType.MOBILE_GPRS;
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        return NetworkType.MOBILE_EDGE;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        return NetworkType.MOBILE_UMTS;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        return NetworkType.MOBILE_CDMA;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        return NetworkType.MOBILE_EVDO_0;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        return NetworkType.MOBILE_EVDO_A;
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        return NetworkType.MOBILE_1xRTT;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        return NetworkType.MOBILE_HSDPA;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        return NetworkType.MOBILE_HSUPA;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        return NetworkType.MOBILE_HSPA;
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return NetworkType.MOBILE_IDEN;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        return NetworkType.MOBILE_EVDO_B;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return NetworkType.MOBILE_LTE;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        return NetworkType.MOBILE_EHRPD;
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return NetworkType.MOBILE_HSPAP;
                    default:
                        return NetworkType.UNKNOWN;
                }
            } else {
                return NetworkType.UNKNOWN;
            }
        } else {
            return NetworkType.UNKNOWN;
        }
    }



    /**
     * A null context returns false instead of reaching the connectivity lookup.
     */
    public static boolean isWifi(Context context) {
        if (context == null) {
            return false;
        } else {
            NetworkUtil.NetworkType type = getNetworkType(context);
            return NetworkType.WIFI.equals(type);
        }
    }


    /**
     * Returns the empty string for generation 0, for no active network, and when any Exception is
     * thrown. On Wi-Fi or ethernet the result is "wifi" before the subtype is ever read.
     */
    public static String getNetworkTypeName(Context context) {
        String network = "";

        try {
            if (isWifi(context)) {
                network = "wifi";
            } else {

                // This reads the subtype even when the active network isn't mobile or isn't
                // connected; a non-mobile network usually reports subtype 0 and so yields "".
                NetworkInfo info = getActiveNetworkInfo(context);
                if (info != null) {
                    int netGen = mapSubtypeToGeneration(info.getSubtype());
                    switch (netGen) {
                        case 1:
                            network = "2g";
                            break;
                        case 2:
                            network = "3g";
                            break;
                        case 3:
                            network = "4g";
                            break;
                    }
                }
            }
        } catch (Exception e) {
            Logger.logWarn("MobiusAd", "getNetworkTypeStr throw exception = " + e.getMessage());
        }

        return network;
    }


    /**
     * Groups mobile subtype codes into 1 (2G), 2 (3G) or 3 (4G); for example, 13 (LTE) gives 3 and
     * 8 (HSDPA) gives 2. 0 and any code not listed give 0.
     */
    public static int mapSubtypeToGeneration(int networkSubtype) {
        switch (networkSubtype) {
            case 0:
                return 0;
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                return 1;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                return 2;
            case 13:
                return 3;
            default:
                return 0;
        }
    }

    public enum NetworkType {

        WIFI,
        MOBILE_GPRS,
        MOBILE_EDGE,
        MOBILE_CDMA,
        MOBILE_1xRTT,
        MOBILE_IDEN,
        MOBILE_UMTS,
        MOBILE_EVDO_0,
        MOBILE_EVDO_A,
        MOBILE_HSDPA,
        MOBILE_HSUPA,
        MOBILE_HSPA,
        MOBILE_EVDO_B,
        MOBILE_EHRPD,
        MOBILE_HSPAP,
        MOBILE_LTE,
        NOT_CONNECT,
        UNKNOWN;

    }
}
