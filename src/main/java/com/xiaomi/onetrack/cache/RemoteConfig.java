/*
 * Keeps a server-supplied configuration on the device and turns it into an integer id-to-interval
 * map for other code. refreshConfig fetches only when the network is up and the saved config is
 * missing or its next-update time is out of range, while forceRefresh fetches unconditionally. A
 * fetch sends device and app fields to the config URL, pushes any nested config object into
 * ServerConfig, and saves the data object, version and a new next-update time in ConfigPrefs.
 * getIntervals later parses that saved data once into a shared static cache, falling back to fixed
 * defaults when nothing valid is stored.
 */
package com.xiaomi.onetrack.cache;

import android.text.TextUtils;

import com.xiaomi.onetrack.app.AppContext;
import com.xiaomi.onetrack.crypto.HashUtil;
import com.xiaomi.onetrack.net.HttpClient;
import com.xiaomi.onetrack.util.Checks;
import com.xiaomi.onetrack.util.ConfigPrefs;
import com.xiaomi.onetrack.util.DeviceUtil;
import com.xiaomi.onetrack.util.IdFormat;
import com.xiaomi.onetrack.util.LogUtil;
import com.xiaomi.onetrack.util.ServerConfig;
import com.xiaomi.onetrack.util.oaid.OaidHelper;

import ijiami_1011.s.s.s;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfig {
    private static final String TAG = s.d(new byte[]{}, "");

    public static final String KEY_ID = s.d(new byte[]{}, "");
    private static final String KEY_VALUE = s.d(new byte[]{}, "");
    private static final String KEY_LIST = s.d(new byte[]{}, "");
    private static final String APP_KEY = s.d(new byte[]{}, "");
    /**
     * 172,800,000 ms; the furthest ahead a stored next-update time may lie before it is treated as
     * expired.
     */
    private static final long TWO_DAYS_MS = 2 * 86400_000L;
    /**
     * Shared by all callers of getIntervals and written only there, so after its first successful
     * fill it keeps those entries for the life of the class.
     */
    private static ConcurrentHashMap<Integer, Integer> intervalCache = new ConcurrentHashMap<>();

    public static void scheduleUpdate() {
        com.xiaomi.onetrack.task.TaskExecutor.execute(new RemoteConfigTask());
    }

    public static void refreshConfig() {
        if (isConfigExpired())
            fetchConfig();
        else
            LogUtil.debug(TAG, s.d(new byte[]{}, ""));
    }

    public static Map<Integer, Integer> getIntervals() {
        try {
            // A non-empty cache short-circuits, so config saved by a later fetch is not re-read
            // here.
            if (!intervalCache.isEmpty()) {
                return intervalCache;
            }
            String saved = ConfigPrefs.getRemoteConfig();
            if (!TextUtils.isEmpty(saved)) {
                JSONObject cfg = new JSONObject(saved);
                JSONArray list = cfg.optJSONArray(KEY_LIST);
                // If the saved data lacks the list, optJSONArray returns null and length() throws;
                // the catch below absorbs it and the defaults are used.
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    int id = item.optInt(KEY_ID);
                    int value = item.optInt(KEY_VALUE);
                    // optInt yields 0 for a missing or non-numeric field, so such entries fail
                    // this check and are dropped.
                    if (id > 0 && value > 0) {
                        intervalCache.put(id, value);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.debug(TAG, s.d(new byte[]{}, "") + e.toString());
        }
        // Callers get either the live shared cache or a fresh default map, never a copy of the
        // cache.
        return intervalCache.isEmpty() ? defaultIntervals() : intervalCache;
    }

    public static void forceRefresh() {
        fetchConfig();
    }

    private static boolean isConfigExpired() {
        if (!com.xiaomi.onetrack.net.NetworkState.isAvailable()) {
            LogUtil.warn(TAG, s.d(new byte[]{}, ""));
            // Returning false while offline makes refreshConfig log and skip the fetch instead of
            // failing on the request.
            return false;
        }
        String saved = ConfigPrefs.getRemoteConfig();
        if (TextUtils.isEmpty(saved)) {
            return true;
        }
        // A next-update time in the past or too far in the future counts as expired
        long expire = ConfigPrefs.getNextUpdateTime();
        // Example: an expiry three days ahead, say after the clock was set back, gives a
        // difference above 172,800,000, so it counts as expired and a fetch runs.
        return expire < System.currentTimeMillis() || expire - System.currentTimeMillis() > TWO_DAYS_MS;
    }

    private static void fetchConfig() {
        if (Checks.shouldSkipRequest(TAG)) return;
        Map<String, String> params = new HashMap<>();
        try {
            String oaid = OaidHelper.getInstance().getOaid(AppContext.getContext());
            // The OAID is hashed before sending whenever IdFormat reports it needs hashing.
            if (IdFormat.needsHash(oaid)) {
                oaid = HashUtil.hash(oaid);
            }
            params.put(s.d(new byte[]{}, ""), oaid);
            params.put(s.d(new byte[]{}, ""), Checks.getModel());
            params.put(s.d(new byte[]{}, ""), Checks.getOsVersion());
            params.put(s.d(new byte[]{}, ""), Checks.isInternational() ? s.d(new byte[]{}, "") : s.d(new byte[]{}, ""));
            params.put(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""));
            params.put(s.d(new byte[]{}, ""), AppContext.getAppId());
            params.put(s.d(new byte[]{}, ""), Checks.getRegion());
            params.put(s.d(new byte[]{}, ""), DeviceUtil.getDeviceId());
            params.put(s.d(new byte[]{}, ""), Checks.getSdkVersion());
            params.put(s.d(new byte[]{}, ""), APP_KEY);

            String url = ServerConfig.getInstance().getConfigUrl();
            // Only IOException from the request is caught here; malformed JSON in the response is
            // handled inside applyConfig.
            String resp = HttpClient.request(url, params, true);
            LogUtil.debug(TAG, s.d(new byte[]{}, "") + url + s.d(new byte[]{}, "") + resp);
            applyConfig(resp);
        } catch (IOException e) {
            LogUtil.debug(TAG, s.d(new byte[]{}, "") + e.toString());
        }
    }

    /**
     * Used whenever the cache is empty: id 1 maps to 1000, id 2 to 15000, id 3 to 900000.
     */
    private static HashMap<Integer, Integer> defaultIntervals() {
        HashMap<Integer, Integer> defaults = new HashMap<>();
        defaults.put(1, 1000);
        defaults.put(2, 15000);
        defaults.put(3, 900000);
        return defaults;
    }

    private static void applyConfig(String raw) {
        if (TextUtils.isEmpty(raw)) return;
        try {
            JSONObject root = new JSONObject(raw);
            // optInt returns 0 for a missing field, so a response lacking the status field is
            // processed like a success.
            if (root.optInt(s.d(new byte[]{}, "")) == 0) {
                String version = root.optString(s.d(new byte[]{}, ""));
                JSONObject data = root.optJSONObject(s.d(new byte[]{}, ""));
                if (data != null) {
                    JSONObject config = data.optJSONObject(s.d(new byte[]{}, ""));
                    if (config != null) {
                        ServerConfig.getInstance().update(config);
                    }
                    // This stored data object is what getIntervals later parses for the interval
                    // list.
                    ConfigPrefs.setRemoteConfig(data.toString());
                    ConfigPrefs.setConfigVersion(version);
                }
                // Next update in one to two days
                long nextUpdate = System.currentTimeMillis() + 86400_000L + new Random().nextInt(86400_000);
                ConfigPrefs.setNextUpdateTime(nextUpdate);
            }
        } catch (JSONException e) {
            LogUtil.debug(TAG, s.d(new byte[]{}, "") + e.toString());
        }
    }
}
