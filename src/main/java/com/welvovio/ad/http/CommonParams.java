/*
 * Keeps process-wide request state in two parts. One is a concurrent map of common key-value pairs
 * that every no-argument RequestParams copies in through fill, and addAppInfo seeds it with app
 * and SDK version fields. The other is a User-Agent that initUserAgent builds once and
 * resolveUserAgent reads.
 */
package com.welvovio.ad.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.welvovio.codec.StringTransformer;
import com.welvovio.device.AdManager;
import com.welvovio.sdk.common.AppInfo;

import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class CommonParams {

    /**
     * ConcurrentHashMap rejects null keys and values, so put throws NullPointerException on
     * either.
     */
    public static ConcurrentHashMap<String, String> commonParams = new ConcurrentHashMap();

    public static void put(final String key, final String value) {
        commonParams.put(key, value);
    }

    public static long timestamp() {
        return System.currentTimeMillis();
    }

    public static String contentType() {
        return StringTransformer.enabled ? "text/plain;charset=UTF-8" : "application/json;charset=UTF-8";
    }


    /**
     * Iterates the live key set, and that iterator is weakly consistent, so entries added or
     * removed during the loop may or may not be copied.
     */
    public static void fill(RequestParams params) {
        Iterator iterator = commonParams.keySet().iterator();

        while(iterator.hasNext()) {
            String key = (String)iterator.next();
            params.put(key, commonParams.get(key));
        }

    }

    public static void addAppInfo(Context context) {
        CommonParams.put("appId", AdManager.getChannel());
        CommonParams.put("appV", AppInfo.getVersionName(context));
        CommonParams.put("appVc", AppInfo.getVersionCode(context) + "");
        CommonParams.put("sdkV", "3.8.6");
        CommonParams.put("sdkVc", "30806");
        CommonParams.put("sdkN", "");
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public static String userAgent;

    /**
     * A null or empty custom value falls back to the cached userAgent, which stays null until
     * initUserAgent has run.
     */
    public static String resolveUserAgent(String customUserAgent) {
        if (!TextUtils.isEmpty(customUserAgent)) {
            return customUserAgent;
        } else {
            return userAgent;
        }
    }

    /**
     * Locks on the class so concurrent first calls build the string once; later calls leave the
     * cached value untouched.
     */
    public static void initUserAgent(Context context) {
        synchronized(CommonParams.class) {
            if (userAgent == null) {
                userAgent = buildUserAgent(context);
            }

        }
    }

    /**
     * On API 17 and up the WebView default is used, falling back to the http.agent system property
     * if that call throws; older devices read the property directly. A null or empty result
     * becomes "". For example, "Mozilla/5.0 (Linux)" is all printable and comes back unchanged.
     */
    public static String buildUserAgent(Context context) {
        String uaString = null;

        if (Build.VERSION.SDK_INT >= 17) {
            try {
                uaString = WebSettings.getDefaultUserAgent(context);
            } catch (Throwable error) {
                uaString = System.getProperty("http.agent");
            }
        } else {
            uaString = System.getProperty("http.agent");
        }

        if (TextUtils.isEmpty(uaString)) {
            return "";
        } else {
            StringBuilder arrayList = new StringBuilder();
            int length = uaString.length();

            // Printable ASCII is kept, anything else is formatted separately
            for(int i = 0; i < length; ++i) {
                char ch = uaString.charAt(i);
                if (ch > 31 && ch < 127) {
                    arrayList.append(ch);
                } else {
                    arrayList.append(String.format("", (int) ch));
                }
            }

            uaString = arrayList.toString();
            return uaString;
        }
    }
}
