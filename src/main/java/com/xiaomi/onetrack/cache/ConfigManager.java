/*
 * Requests remote configuration items from a server, parses the reply and stores each item in
 * CacheManager with an expiry between one and two days. fetchIfNeeded, fetchConfig and upload all
 * lead to sendRequest, which builds the request parameters, embeds the currently cached values
 * through buildRequestJson, posts them and passes the reply to parseResponse. A successful reply
 * sets a cooldown for the requested items; applyItems then sends each returned item through
 * saveItem to one of three save paths and writes placeholder entries for requested items the reply
 * left out. Static state is shared by all callers: a flag that lets one request run at a time,
 * per-item cooldown end times, and per-item refetch flags that are set on a user change and
 * cleared after a reply is applied. ConfigHandler runs on the main looper and moves string
 * messages onto a worker thread.
 */
package com.xiaomi.onetrack.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.xiaomi.onetrack.app.AppContext;
import com.xiaomi.onetrack.crypto.HashUtil;
import com.xiaomi.onetrack.net.HttpClient;
import com.xiaomi.onetrack.net.NetworkState;
import com.xiaomi.onetrack.util.Checks;
import com.xiaomi.onetrack.util.DeviceUtil;
import com.xiaomi.onetrack.util.LogUtil;
import com.xiaomi.onetrack.util.ConfigPrefs;
import com.xiaomi.onetrack.util.IdFormat;
import com.xiaomi.onetrack.util.ServerConfig;
import com.xiaomi.onetrack.util.ThreadUtil;
import com.xiaomi.onetrack.util.oaid.OaidHelper;

import ijiami_1011.s.s.s;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程配置的请求、解析与本地缓存
 */
public class ConfigManager {
    private static final String TAG = s.d(new byte[]{}, "");

    public static final String KEY_CONFIG = s.d(new byte[]{}, "");
    public static final String KEY_ID = s.d(new byte[]{}, "");
    public static final String KEY_CHILDREN = s.d(new byte[]{}, "");
    public static final String KEY_DETAIL = s.d(new byte[]{}, "");
    public static final String KEY_RATE = s.d(new byte[]{}, "");
    public static final String KEY_FIELD = s.d(new byte[]{}, "");
    public static final String KEY_GROUP = s.d(new byte[]{}, "");
    private static final String KEY_VALUE = s.d(new byte[]{}, "");
    private static final String KEY_NAME = s.d(new byte[]{}, "");
    private static final String KEY_ITEMS = s.d(new byte[]{}, "");
    public static final String KEY_COUNT = s.d(new byte[]{}, "");
    private static final String KEY_TYPE = s.d(new byte[]{}, "");
    private static final String KEY_FLAG = s.d(new byte[]{}, "");
    private static final String FLAG_SKIP = s.d(new byte[]{}, "");
    private static final String EXTRA_VALUE = s.d(new byte[]{}, "");
    /**
     * 172,800,000 ms is 48 hours; shouldFetch treats a cached expiry further ahead than this as
     * stale.
     */
    private static final long CACHE_EXPIRE_MS = 172_800_000L;
    private static final int CODE_SUCCESS = 0;

    /**
     * Gates sendRequest so only one request is in flight; a call made while it is set returns at
     * once, and its items are neither queued nor retried.
     */
    private static AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Maps an item name to the wall-clock millis when its cooldown ends; markCooldown writes it
     * after a successful reply and canRequest reads it.
     */
    private static ConcurrentHashMap<String, Long> cooldownMap = new ConcurrentHashMap<>();
    private static final long COOLDOWN_MS = 30 * 60 * 1000L;
    /**
     * Created on the main looper when the class is first loaded.
     */
    private static ConfigHandler handler = new ConfigHandler(Looper.getMainLooper());
    private static ConcurrentHashMap<String, Boolean> requestingMap = new ConcurrentHashMap<>();
    /**
     * A true value means the item's cached state is ignored: its request carries an empty value
     * and saveItem always takes the saveWithRate path. An absent key counts as false.
     */
    private static ConcurrentHashMap<String, Boolean> flagMap = new ConcurrentHashMap<>();
    /**
     * Last non-empty user id seen, also persisted through ConfigPrefs; invalidateOnUserChange
     * compares against it.
     */
    private static String lastUserId = "";

    /**
     * Item types in the reply: 0 and 1 are saved with their rate, 2 is saved with merged children,
     * and any other type is only logged.
     */
    private static final int STATE_DEFAULT = 0;
    private static final int STATE_ENABLED = 1;
    private static final int STATE_DISABLED = 2;

    /**
     * Sample rate used when the reply has none or gives one outside 0 to 100.
     */
    private static final int DEFAULT_RATE = 100;

    /**
     * Returns the live shared map, so changes made by callers are seen by everyone.
     */
    public static ConcurrentHashMap<String, Boolean> getRequestingMap() {
        return requestingMap;
    }

    public static ConfigHandler getHandler() {
        return handler;
    }

    /**
     * 发起配置项请求
     */
    private static void sendRequest(List<String> items) {
        final String requestItems = s.d(new byte[]{}, "") + items.toString();
        LogUtil.log(TAG, requestItems);
        // Returns before the in-flight flag is touched, so a disabled state never blocks later
        // requests.
        if (Checks.isDisabled(TAG)) {
            return;
        }
        if (!requesting.compareAndSet(false, true)) {
            return;
        }
        try {
            Map<String, String> param = new HashMap<>();
            // The id goes into the request even when empty; only a non-empty id updates lastUserId
            // and the persisted copy.
            String ouid = Checks.getUserId();
            if (!TextUtils.isEmpty(ouid)) {
                lastUserId = ouid;
                ConfigPrefs.setUserId(ouid);
            }
            Context context = AppContext.getContext();
            String oaid = OaidHelper.getInstance().getOaid(context);
            // The OAID is hashed only when IdFormat says it needs hashing; otherwise it is sent as
            // read.
            String encodedOaid = IdFormat.needsHash(oaid) ? HashUtil.hash(oaid) : oaid;
            param.put(s.d(new byte[]{}, ""), encodedOaid);
            param.put(s.d(new byte[]{}, ""), Checks.getClientId());
            param.put(s.d(new byte[]{}, ""), Checks.getInstanceId());
            param.put(s.d(new byte[]{}, ""), Checks.isServiceAvailable() ? s.d(new byte[]{}, "") : s.d(new byte[]{}, ""));
            param.put(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""));
            param.put(s.d(new byte[]{}, ""), AppContext.getAppId());
            param.put(s.d(new byte[]{}, ""), Checks.getHardwareId());
            param.put(s.d(new byte[]{}, ""), DeviceUtil.getDeviceId());
            param.put(s.d(new byte[]{}, ""), ouid);
            // Carries each requested name with its currently cached value, or an empty value if
            // the item is flagged.
            param.put(s.d(new byte[]{}, ""), buildRequestJson(items));
            param.put(s.d(new byte[]{}, ""), AppContext.getAppVersion());
            param.put(s.d(new byte[]{}, ""), EXTRA_VALUE);
            param.put(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""));
            String url = ServerConfig.getInstance().getConfigUrl();
            LogUtil.log(TAG, s.d(new byte[]{}, "") + url);
            String response = HttpClient.request(url, param, true);
            LogUtil.log(TAG, s.d(new byte[]{}, "") + response);
            parseResponse(response, items);
        } catch (Exception e) {
            // Network and parsing failures end here. No cooldown is recorded, so the items may be
            // requested again at once.
            LogUtil.logError(TAG, s.d(new byte[]{}, "") + e.getMessage());
        } finally {
            // Cleared in finally so a failed request does not block every later one.
            requesting.set(false);
        }
    }

    /**
     * Runs synchronously on the caller's thread and checks neither the network, the expiry nor the
     * cooldown.
     */
    public static void upload(List<String> items) {
        sendRequest(items);
    }

    /**
     * 标记CD
     */
    private static void markCooldown(List<String> items) {
        if (items == null || items.size() == 0) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            // Each item's cooldown ends 30 minutes from now; for example, at now = 1,000,000 ms
            // the stored end is 2,800,000. A duplicate name just overwrites its earlier value.
            cooldownMap.put(items.get(i), System.currentTimeMillis() + COOLDOWN_MS);
        }
    }

    /**
     * True when the item has no cooldown or its cooldown has ended. sendRequest does not check
     * this itself.
     */
    public static boolean canRequest(String item) {
        return isCooldownExpired(item);
    }

    private static boolean isFlagged(String item) {
        if (flagMap == null || !flagMap.containsKey(item)) {
            return false;
        }
        // ConcurrentHashMap holds no null values, so unboxing here cannot fail once the key is
        // present.
        return flagMap.get(item);
    }

    /**
     * Without network the result is false. Otherwise it is true when nothing is cached, when the
     * entry has expired, when its expiry lies more than 48 hours ahead (for example now + 50 h,
     * which applyItems never sets), or when the item is flagged.
     */
    private boolean shouldFetch(String item) {
        if (!NetworkState.isAvailable()) {
            LogUtil.log(TAG, s.d(new byte[]{}, ""));
            return false;
        }
        CacheEntry entry = CacheManager.getInstance().getEntry(item);
        if (entry == null) {
            return true;
        }
        long expireAt = entry.expireTime;
        return expireAt < System.currentTimeMillis()
                || expireAt - System.currentTimeMillis() > CACHE_EXPIRE_MS
                || isFlagged(item);
    }

    /**
     * A stored end time more than 30 minutes ahead, for example now + 40 min, cannot come from
     * markCooldown and is treated as expired, as are a missing entry and a past end time.
     */
    private static boolean isCooldownExpired(String item) {
        Long cooldownEndMillis = cooldownMap.get(item);
        return cooldownEndMillis == null
                || cooldownEndMillis - System.currentTimeMillis() < 0
                || cooldownEndMillis - System.currentTimeMillis() > COOLDOWN_MS;
    }

    /**
     * Prefers the persisted user id. If there is none, it takes the current id and persists it.
     * This runs once, through SingletonHolder.
     */
    private ConfigManager() {
        String local = ConfigPrefs.getUserId();
        if (!TextUtils.isEmpty(local)) {
            lastUserId = local;
        } else {
            String actual = Checks.getUserId();
            if (!TextUtils.isEmpty(actual)) {
                lastUserId = actual;
                ConfigPrefs.setUserId(lastUserId);
            }
        }
    }

    /**
     * The instance is created on the first getInstance call, and JVM class initialisation makes
     * that creation happen only once across threads.
     */
    public static class SingletonHolder {
        private static final ConfigManager INSTANCE = new ConfigManager();

        private SingletonHolder() {
        }

        public static ConfigManager getInstance() {
            return INSTANCE;
        }
    }

    public static ConfigManager getInstance() {
        return ConfigManager.SingletonHolder.getInstance();
    }

    /**
     * Runs the request on a ThreadUtil worker and skips the network, expiry and flag checks made
     * by fetchIfNeeded.
     */
    public void fetchConfig(final String item) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<String> list = new ArrayList<>();
                list.add(item);
                ConfigManager.sendRequest(list);
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread. It applies the shouldFetch checks but not the
     * cooldown.
     */
    public void fetchIfNeeded(String type) {
        if (!shouldFetch(type)) {
            LogUtil.log(TAG, s.d(new byte[]{}, ""));
            return;
        }
        List<String> list = new ArrayList<>();
        list.add(type);
        sendRequest(list);
    }

    public void clearFlag(String item) {
        // Puts false even for an unknown item, so the item now has a key that a later user change
        // will set to true.
        flagMap.put(item, false);
    }

    public static void parseResponse(String body, List<String> list) {
        if (TextUtils.isEmpty(body)) {
            return;
        }
        try {
            JSONObject root = new JSONObject(body);
            // optInt returns 0 when the status key is missing, which equals CODE_SUCCESS, so a
            // reply without a status is handled as a success.
            int status = root.optInt(s.d(new byte[]{}, ""));
            if (status == CODE_SUCCESS) {
                // The cooldown is recorded before the data is read; the catch below also covers a
                // reply that has no data object.
                markCooldown(list);
                JSONObject data = root.optJSONObject(s.d(new byte[]{}, ""));
                JSONArray items = data.optJSONArray(KEY_ITEMS);
                applyItems(items, list);
            }
        } catch (Exception e) {
            LogUtil.log(TAG, s.d(new byte[]{}, "") + e.toString());
        }
    }

    /**
     * 多用户切换时，更新标志
     */
    public void invalidateOnUserChange(String currentUid) {
        // Does nothing when either id is empty. lastUserId is not updated here; only sendRequest
        // and the constructor change it.
        if (TextUtils.isEmpty(lastUserId) || TextUtils.isEmpty(currentUid)) {
            return;
        }
        if (!TextUtils.equals(lastUserId, currentUid)) {
            // UID 发生变化，数据非本用户数据，重新抓取
            for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                // Only keys already in flagMap are set. Items never flagged or cleared keep no
                // entry and stay unflagged.
                entry.setValue(true);
            }
        }
    }

    /**
     * Produces a JSON array of {name, value} objects, one per requested item. If an exception
     * occurs, the objects built so far are returned.
     */
    private static String buildRequestJson(List<String> list) {
        JSONArray arr = new JSONArray();
        try {
            JSONObject obj;
            for (int j = 0; j < list.size(); j++) {
                obj = new JSONObject();
                String name = list.get(j);
                obj.put(KEY_NAME, name);
                if (isFlagged(name)) {
                    obj.put(KEY_VALUE, "");
                } else {
                    obj.put(KEY_VALUE, CacheManager.getInstance().getValue(name));
                }
                arr.put(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arr.toString();
    }

    private static void applyItems(JSONArray array, List<String> list) throws JSONException {
        LogUtil.log(TAG, s.d(new byte[]{}, ""));
        int ONE_DAY_MS = 24 * 60 * 60 * 1000;
        Random random = new Random();
        long cacheTime;
        // 缓存有效期为 1 到 2 天之间的随机值
        cacheTime = System.currentTimeMillis() + ONE_DAY_MS + random.nextInt(ONE_DAY_MS);
        // With no items in the reply, every requested name gets a placeholder entry. Flags are not
        // cleared on this path.
        if (array == null || array.length() <= 0) {
            saveAll(list, cacheTime);
            return;
        }

        List<String> receivedItems = new ArrayList<>();
        for (int index = 0; index < array.length(); index++) {
            JSONObject item = array.optJSONObject(index);
            // Items with no name are neither saved nor counted as received.
            String name = item == null ? "" : item.optString(KEY_NAME);
            LogUtil.log(TAG, s.d(new byte[]{}, "") + name);
            if (!TextUtils.isEmpty(name)) {
                receivedItems.add(name);
                saveItem(name, item, cacheTime);
            }
        }

        // When the counts differ, saveIfChanged removes the received names from list. The loop
        // below then clears flags only for the names that were missing from the reply; when the
        // counts match, it clears flags for every requested name.
        saveIfChanged(list, cacheTime, receivedItems);
        for (String itemName : list) {
            flagMap.put(itemName, false);
        }
    }

    private static void saveItem(String name, JSONObject item, long cacheTime) throws JSONException {
        // The reply's count is compared with the cached count. For example, cached 5 and reply 3
        // gives a name-and-expiry-only save, while cached 3 and reply 5 goes on to the type check.
        int expectedCount = item == null ? 0 : item.optInt(KEY_COUNT);
        int actualCount = CacheManager.getInstance().getIntValue(name);

        String compareLog = s.d(new byte[]{}, "") + actualCount
                + s.d(new byte[]{}, "") + expectedCount;
        LogUtil.log(TAG, compareLog);

        if (actualCount > 0 && expectedCount < actualCount && !isFlagged(name)) {
            saveSimple(item, cacheTime);
            return;
        }

        int type = item != null ? item.optInt(KEY_TYPE) : -1;
        String typeLog = s.d(new byte[]{}, "") + type;
        LogUtil.log(TAG, typeLog);

        // A flagged item always goes to saveWithRate, whatever its type.
        if (type != STATE_DEFAULT && type != STATE_ENABLED && !isFlagged(name)) {
            if (type == STATE_DISABLED) {
                saveChildren(item, cacheTime);
            } else {
                LogUtil.log(TAG, s.d(new byte[]{}, ""));
            }
        } else {
            saveWithRate(item, cacheTime, expectedCount);
        }
    }

    private static void saveChildren(JSONObject item, long cacheTime) {
        ArrayList<CacheEntry> entries = new ArrayList<>();
        // Without a children key nothing is saved for this item; the item is only logged.
        if (item == null || !item.has(KEY_CHILDREN)) {
            LogUtil.log(TAG, s.d(new byte[]{}, ""));
        } else {
            CacheEntry entry = new CacheEntry();
            entry.value = item.optString(KEY_VALUE);
            entry.name = item.optString(KEY_NAME);
            entry.sampleRate = parseSampleRate(item);
            entry.expireTime = cacheTime;
            // Becomes null if the merge throws, so the entry is then saved without a config.
            entry.config = attachChildren(entry.name, item);
            entries.add(entry);
        }
        if (!entries.isEmpty()) {
            CacheManager.getInstance().saveEntries(entries);
        } else {
            LogUtil.log(TAG, s.d(new byte[]{}, ""));
        }
    }

    /**
     * Stores only the name and the expiry, which renews the item's lifetime without replacing its
     * value, rate or config.
     */
    private static void saveSimple(JSONObject item, long cacheTime) {
        ArrayList<CacheEntry> entries = new ArrayList<>();
        if (item != null) {
            CacheEntry entry = new CacheEntry();
            entry.name = item.optString(KEY_NAME);
            entry.expireTime = cacheTime;
            entries.add(entry);
        }
        if (!entries.isEmpty()) {
            CacheManager.getInstance().saveEntries(entries);
        } else {
            LogUtil.log(TAG, s.d(new byte[]{}, ""));
        }
    }

    private static int parseSampleRate(JSONObject item) {
        int rate = DEFAULT_RATE;
        try {
            // optInt falls back to 100 when the key is missing or not numeric. Values such as 150
            // or -1 are reset to 100, while 0 is kept.
            rate = item.optInt(KEY_RATE, DEFAULT_RATE);
            if (rate < 0 || rate > 100) {
                rate = DEFAULT_RATE;
            }
        } catch (Exception e) {
            LogUtil.log(TAG, s.d(new byte[]{}, "") + e.getMessage());
        }
        return rate;
    }

    private static void saveWithRate(JSONObject item, long cacheTime, int count) throws JSONException {
        ArrayList<CacheEntry> entries = new ArrayList<>();
        if (item != null) {
            CacheEntry entry = new CacheEntry();
            entry.value = item.optString(KEY_VALUE);
            entry.name = item.optString(KEY_NAME);
            entry.sampleRate = parseSampleRate(item);
            entry.expireTime = cacheTime;

            // When the reply has no children, the cached children array is copied into the reply
            // object, so saving it does not drop children that were stored earlier.
            if (!item.has(KEY_CHILDREN)) {
                CacheEntry existing = CacheManager.getInstance().getEntry(entry.name);
                if (existing != null && existing.config != null && existing.config.optJSONArray(KEY_CHILDREN) != null) {
                    item.put(KEY_CHILDREN, existing.config.optJSONArray(KEY_CHILDREN));
                }
            }
            entry.config = item;
            entries.add(entry);
        }
        if (!entries.isEmpty()) {
            CacheManager.getInstance().saveEntries(entries);
        } else {
            LogUtil.log(TAG, s.d(new byte[]{}, ""));
        }
    }

    /**
     * 合并本地缓存与新配置中的子项
     */
    private static JSONObject attachChildren(String name, JSONObject item) {
        try {
            JSONArray localArr = null;
            CacheEntry local = CacheManager.getInstance().getEntry(name);
            if (local != null && local.config != null) {
                localArr = local.config.optJSONArray(KEY_CHILDREN);
            }
            // The merged array replaces the reply's children, so the stored config keeps cached
            // children the reply did not mention.
            item.put(KEY_CHILDREN, mergeArrays(localArr, item.optJSONArray(KEY_CHILDREN)));
        } catch (Exception e) {
            LogUtil.logError(TAG, s.d(new byte[]{}, "") + e.toString());
            return null;
        }
        return item;
    }

    /**
     * 合并两个 JSONArray：新数据中的项替换本地同 id 的项，带 skip 标记的项只从本地移除
     */
    private static JSONArray mergeArrays(JSONArray from, JSONArray to) {
        // target is the same array as from, so removals and additions change that array in place.
        // The result is null only when from is null and every new item is skip-flagged or there
        // are none.
        JSONArray target = from;
        try {
            // Example: cached [{id:a},{id:b}] merged with new [{id:b,v2},{id:c,skip}] gives
            // [{id:a},{id:b,v2}]. Only the first cached item with a matching id is removed, and
            // new items are appended at the end.
            for (int i = 0; to != null && i < to.length(); i++) {
                JSONObject item = to.optJSONObject(i);
                String id = item.optString(KEY_ID);
                if (target != null) {
                    for (int j = 0; j < target.length(); j++) {
                        JSONObject targetItem = target.optJSONObject(j);
                        if (TextUtils.equals(id, targetItem.optString(KEY_ID))) {
                            target.remove(j);
                            break;
                        }
                    }
                }

                boolean isSkip = item.has(KEY_FLAG) && TextUtils.equals(item.optString(KEY_FLAG), FLAG_SKIP);
                if (isSkip) {
                    continue;
                }
                if (target == null) {
                    target = new JSONArray();
                }

                target.put(item);
            }
        } catch (Exception e) {
            // A null element in the new array lands here, and the partly merged array is returned.
            LogUtil.logError(TAG, s.d(new byte[]{}, "") + e.toString());
        }
        return target;
    }

    private static void saveIfChanged(List<String> reqType, long cacheTime, List<String> receivedTypes) {
        try {
            // Only the counts are compared. For example, requested [a,b,c] and received [a] saves
            // placeholders for b and c. Equal counts with different names save nothing.
            if (reqType.size() != receivedTypes.size()) {
                // Changes the caller's list in place; any failure, such as an unmodifiable list,
                // is logged below.
                reqType.removeAll(receivedTypes);
                saveAll(reqType, cacheTime);
            }
        } catch (Exception e) {
            LogUtil.logError(TAG, s.d(new byte[]{}, "") + e.toString());
        }
    }

    /**
     * Placeholder entries with rate 100 and the given expiry let shouldFetch treat these items as
     * fresh until they expire.
     */
    private static void saveAll(List<String> keys, long cacheTime) {
        try {
            ArrayList<CacheEntry> entries = new ArrayList<>();
            for (int i = 0; i < keys.size(); i++) {
                CacheEntry entry = new CacheEntry();
                entry.name = keys.get(i);
                entry.sampleRate = 100L;
                entry.expireTime = cacheTime;
                entries.add(entry);
            }
            CacheManager.getInstance().saveEntries(entries);
        } catch (Exception e) {
            LogUtil.logError(TAG, s.d(new byte[]{}, "") + e.toString());
        }
    }

    public void fetchFromJson(JSONObject config) {
        // Hands this instance and the JSON to a ReportTask on a worker thread.
        ThreadUtil.execute(new ReportTask(this, config));
    }

    /**
     * 配置同步消息处理器，在主线程中执行。
     */
    public static class ConfigHandler extends Handler {

        private ConfigHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            LogUtil.log(s.d(new byte[]{}, ""),
                    s.d(new byte[]{}, "") + msg.what);
            // Only messages with what equal to 0 are acted on; any other value is just logged.
            if (msg.what == CODE_SUCCESS) {
                if (msg.obj != null) {
                    try {
                        // A non-String obj throws here and is logged by the catch below.
                        String str = (String) msg.obj;
                        LogUtil.log(s.d(new byte[]{}, ""), s.d(new byte[]{}, "") + str);
                        // Moves the work off the main thread, passing this handler and the string
                        // to SyncTask.
                        ThreadUtil.execute(new SyncTask(this, str));
                    } catch (Exception e) {
                        LogUtil.logError(s.d(new byte[]{}, ""), s.d(new byte[]{}, "") + e.getMessage());
                    }
                } else {
                    LogUtil.log(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""));
                }
            }
        }
    }
}
