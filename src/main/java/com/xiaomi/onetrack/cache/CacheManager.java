/*
 * Keeps a process-wide, in-memory map of event configuration entries backed by a SQLite table, and
 * answers typed lookups from it. Reads go through getEntry or findJsonItem, which reload an entry
 * through RecordLoader on the TaskExecutor whenever it is absent or flagged dirty, waiting at most
 * five seconds. Writes go the other way: saveEntries hands the list to CacheSaveTask, which calls
 * back into writeEntries on the executor. That upserts every row in one transaction and flags each
 * name dirty, so the next read pulls the stored row back in. The entries and dirty maps are the
 * state shared by both paths.
 */
package com.xiaomi.onetrack.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.onetrack.task.TaskExecutor;
import com.xiaomi.onetrack.app.AppContext;
import com.xiaomi.onetrack.util.LogUtil;

import ijiami_1011.s.s.s;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 缓存管理器，负责缓存并管理事件的配置，并同步到数据库
 */
public class CacheManager {

    private static final int DEFAULT_QUOTA = 100;

    private static final String logTag = s.d(new byte[]{}, "");

    /**
     * Entries last loaded from the database, keyed by event key; a key absent here triggers a load
     * on the next read.
     */
    private ConcurrentHashMap<String, CacheEntry> entries = new ConcurrentHashMap();
    /**
     * Per key, true once writeEntries has stored a row for it and false after loadEntry has
     * refreshed it; getEntry and findJsonItem reload while it is true.
     */
    private ConcurrentHashMap<String, Boolean> dirty = new ConcurrentHashMap();
    private DatabaseHelper dbHelper;

    /**
     * Delegates to the private constructor; the argument is ignored.
     */
    public CacheManager(CacheSaveTask unused) {
        this();
    }

    private CacheManager() {
        // The application context is read once, when the singleton is built, so it has to be
        // available before the first getInstance call.
        Context context = AppContext.getContext();
        this.dbHelper = new DatabaseHelper(context);
    }

    public static class InstanceHolder {

        /**
         * The JVM initialises this field only when the holder class is first used, and class
         * initialisation runs once even with several threads.
         */
        private static final CacheManager INSTANCE = new CacheManager(null);

        private InstanceHolder() {
        }

        public static CacheManager get() {
            return INSTANCE;
        }
    }

    public static CacheManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * 供任务类访问数据库帮助类
     */
    public static DatabaseHelper getDbHelper(CacheManager manager) {
        // Static so the task classes, which only hold a CacheManager reference, can reach the
        // private helper.
        return manager.dbHelper;
    }

    /**
     * 供任务类写入缓存条目
     */
    public static void insertEntries(CacheManager manager, ArrayList<CacheEntry> entries) {
        // Runs the private writeEntries on the caller's thread, which for CacheSaveTask is an
        // executor thread.
        manager.writeEntries(entries);
    }

    /**
     * 缓存解析并同步数据库
     */
    public void saveEntries(ArrayList<CacheEntry> entries) {
        // Returns at once; until the task has run, reads still see the previously loaded entry
        // because the dirty flag is only set during the write.
        TaskExecutor.execute(new CacheSaveTask(this, entries));
    }

    /**
     * 根据key删除Cache
     */
    public void removeEntry(String key) {
        CacheRemoveTask task = new CacheRemoveTask(this, key);
        FutureTask<Object> taskFuture = new FutureTask<>(task, null);
        TaskExecutor.execute(taskFuture);
        try {
            // Blocks until the delete has run on the executor; failures and interruption are only
            // printed. The database row is removed, while the entries and dirty maps keep any copy
            // already loaded.
            taskFuture.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取布尔类型值，找不到或出错时返回默认值
     */
    public boolean getBoolean(String key, String subKey, String prop, boolean defaultValue) {
        boolean retBool = defaultValue;
        try {
            JSONObject jsonObject = findJsonItem(key, subKey);
            if (jsonObject == null) {
                LogUtil.debug(logTag, s.d(new byte[]{}, ""));
                return defaultValue;
            }
            // getBoolean throws when prop is absent or not a boolean; the catch then leaves
            // retBool at defaultValue.
            retBool = jsonObject.getBoolean(prop);
        } catch (Exception e) {
            LogUtil.error(logTag, new StringBuilder().append(s.d(new byte[]{}, ""))
                    .append(e.toString()).toString());
        }
        return retBool;
    }

    /**
     * 从缓存条目的JSON中读取字符串值
     */
    public String getJsonString(String eventKey) {
        CacheEntry cacheEntry = this.getEntry(eventKey);
        String json = "";
        if (cacheEntry != null && cacheEntry.config != null) {
            // optString yields an empty string when the field is missing, so callers cannot tell
            // an absent field from an empty one.
            json = cacheEntry.config.optString(s.d(new byte[]{}, ""));
        }
        return json;
    }

    /**
     * 从缓存条目的JSON中读取整型值，没有则为0
     */
    public int getIntValue(String eventKey) {
        CacheEntry cacheEntry = this.getEntry(eventKey);
        int result = 0;
        if (cacheEntry != null && cacheEntry.config != null) {
            // optInt falls back to 0 when the field is missing or not numeric.
            result = cacheEntry.config.optInt(s.d(new byte[]{}, ""));
        }
        return result;
    }

    /**
     * 获取缓存条目的值，没有条目则为空
     */
    public String getValue(String eventKey) {
        CacheEntry cacheEntry = this.getEntry(eventKey);
        if (cacheEntry != null) {
            // The stored value is returned as is and may itself be null; the empty string is only
            // for a missing entry.
            return cacheEntry.value;
        }
        return "";
    }

    /**
     * 获取字符串类型值，找不到或出错时返回默认值
     */
    public String getString(String key, String subKey, String prop, String defaultValue) {
        String retString = defaultValue;
        try {
            JSONObject jsonObject = findJsonItem(key, subKey);
            if (jsonObject == null) {
                LogUtil.debug(logTag, s.d(new byte[]{}, ""));
                return defaultValue;
            }
            // A missing or unconvertible prop throws here and the catch keeps defaultValue.
            retString = jsonObject.getString(prop);
        } catch (Exception e) {
            LogUtil.error(logTag, new StringBuilder().append(s.d(new byte[]{}, ""))
                    .append(e.toString()).toString());
        }
        return retString;
    }

    /**
     * 获取整型值，找不到或出错时返回默认值
     */
    public int getInt(String key, String subKey, String prop, int defaultValue) {
        int retInt = defaultValue;
        try {
            JSONObject jsonObject = findJsonItem(key, subKey);
            if (jsonObject == null) {
                LogUtil.debug(logTag, s.d(new byte[]{}, ""));
                return defaultValue;
            }
            // A missing or non-integer prop throws here and the catch keeps defaultValue.
            retInt = jsonObject.getInt(prop);
        } catch (Exception e) {
            LogUtil.error(logTag, new StringBuilder().append(s.d(new byte[]{}, ""))
                    .append(e.toString()).toString());
        }
        return retInt;
    }

    /**
     * 获取长整型值，找不到或出错时返回默认值
     */
    public long getLong(String key, String subKey, String prop, long defaultValue) {
        long retLong = defaultValue;
        try {
            JSONObject jsonObject = findJsonItem(key, subKey);
            if (jsonObject == null) {
                LogUtil.debug(logTag, s.d(new byte[]{}, ""));
                return defaultValue;
            }
            // A missing or non-numeric prop throws here and the catch keeps defaultValue.
            retLong = jsonObject.getLong(prop);
        } catch (Exception e) {
            LogUtil.error(logTag, new StringBuilder().append(s.d(new byte[]{}, ""))
                    .append(e.toString()).toString());
        }
        return retLong;
    }

    /**
     * 获取浮点类型值，找不到或出错时返回默认值
     */
    public double getDouble(String key, String subKey, String prop, double defaultValue) {
        double retDouble = defaultValue;
        try {
            JSONObject jsonObject = findJsonItem(key, subKey);
            if (jsonObject == null) {
                LogUtil.debug(logTag, s.d(new byte[]{}, ""));
                return defaultValue;
            }
            // A missing or non-numeric prop throws here and the catch keeps defaultValue.
            retDouble = jsonObject.getDouble(prop);
        } catch (Exception e) {
            LogUtil.error(logTag, new StringBuilder().append(s.d(new byte[]{}, ""))
                    .append(e.toString()).toString());
        }
        return retDouble;
    }

    /**
     * Loads one key through RecordLoader on the executor and waits at most five seconds. A null
     * result, a timeout or a failure leaves both maps untouched, so a dirty key stays dirty and is
     * retried on the next read.
     */
    public void loadEntry(String keyStr) {
        RecordLoader recordLoader = new RecordLoader(this, keyStr);
        java.util.concurrent.FutureTask<CacheEntry> futureTask = new java.util.concurrent.FutureTask(recordLoader);
        TaskExecutor.execute(futureTask);
        try {
            CacheEntry cacheEntry = futureTask.get(5L, java.util.concurrent.TimeUnit.SECONDS);
            if (cacheEntry != null) {
                this.entries.put(keyStr, cacheEntry);
                // Clearing the flag stops getEntry and findJsonItem from reloading on every call.
                this.dirty.put(keyStr, Boolean.valueOf(false));
            }
        } catch (Exception e) {
            LogUtil.error(logTag, new StringBuilder().append(s.d(new byte[]{}, ""))
                    .append(e.toString()).toString());
        }
    }

    /**
     * 根据键值获取缓存的CacheEntry
     */
    public CacheEntry getEntry(String eventKey) {
        LogUtil.debug(logTag, new StringBuilder().append(s.d(new byte[]{}, ""))
                .append(eventKey).toString());
        // Empty or null keys never reach the maps, since ConcurrentHashMap rejects null keys.
        if (TextUtils.isEmpty(eventKey)) {
            return null;
        }
        try {
            // Reloads when the key was never loaded or has been written since the last load. If
            // loading fails, whatever the map already holds, possibly null, is returned.
            if (this.entries.get(eventKey) == null || this.dirty.containsKey(eventKey) && this.dirty.get(eventKey).booleanValue()) {
                this.loadEntry(eventKey);
            }
        } catch (Exception e) {
            LogUtil.error(logTag, new StringBuilder()
                    .append(s.d(new byte[]{}, ""))
                    .append(e.getMessage()).toString());
        }
        return this.entries.get(eventKey);
    }

    /**
     * 获取集合中的boolean类型
     */
    public boolean isEnabled(String eventName, String key) {
        boolean enabled = false;
        try {
            CacheEntry cacheEntry = this.getEntry(eventName);
            if (cacheEntry != null && cacheEntry.config != null && cacheEntry.config.has(key)) {
                // optBoolean also accepts the strings true and false in any case; any other value
                // gives false.
                enabled = cacheEntry.config.optBoolean(key);
            }
        } catch (Exception e) {
            LogUtil.error(logTag, new StringBuilder()
                    .append(s.d(new byte[]{}, ""))
                    .append(e.toString()).toString());
        }
        return enabled;
    }

    /**
     * 必要时从数据库加载事件配置，并在其数组中查找匹配的项
     */
    private JSONObject findJsonItem(String eventKey, String value) {
        // Returns null for an empty key or value, a missing entry or array, no match, or any
        // exception, which is logged.
        if (!TextUtils.isEmpty(eventKey) && !TextUtils.isEmpty(value)) {
            try {
                if (this.entries.get(eventKey) == null || this.dirty.containsKey(eventKey) && this.dirty.get(eventKey).booleanValue()) {
                    this.loadEntry(eventKey);
                }

                CacheEntry cacheEntry = this.entries.get(eventKey);
                if (cacheEntry != null && cacheEntry.config != null) {
                    JSONArray array = cacheEntry.config.optJSONArray(s.d(new byte[]{}, ""));
                    if (null != array) {
                        // Linear scan: the first element whose field equals value wins, so later
                        // duplicates are never returned. A non-object element makes getJSONObject
                        // throw and ends the whole search with null.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject json = array.getJSONObject(i);
                            if (TextUtils.equals(value, json.optString(s.d(new byte[]{}, "")))) {
                                if (LogUtil.DEBUG) {
                                    LogUtil.debug(logTag, s.d(new byte[]{}, "")+(json != null ? json.toString() : ""));
                                }

                                return json;
                            }
                        }

                        return null;
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            } catch (Exception e) {
                Log.e(logTag, new StringBuilder()
                        .append(s.d(new byte[]{}, ""))
                        .append(e.toString()).toString());
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Resolves a quota in three steps: the matching item's own field, then the entry's sampleRate,
     * then 100. For example, an item carrying 30 gives 30; without that field, an entry with
     * sampleRate 50 gives 50; an event that cannot be loaded gives 100.
     */
    public long getQuota(String uploadEvent, String subKey) {
        if (TextUtils.isEmpty(uploadEvent)) {
            return 100L;
        }
        try {
            long quoat = 100L;
            // Only a missing entry is loaded here; a dirty one is reloaded afterwards inside
            // getInt through findJsonItem.
            if (this.entries.get(uploadEvent) == null) {
                this.loadEntry(uploadEvent);
            }

            if (this.entries.get(uploadEvent) != null) {
                int quotaInt = this.getInt(uploadEvent, subKey, s.d(new byte[]{}, ""), -1);
                // -1 stands for not found, so a configured -1 also falls through to sampleRate.
                if (quotaInt != -1) {
                    LogUtil.debug(logTag, s.d(new byte[]{}, "")+quotaInt);
                    return (long)quotaInt;
                }

                CacheEntry cacheEntry = this.entries.get(uploadEvent);
                if (cacheEntry != null) {
                    quoat = cacheEntry.sampleRate;
                    LogUtil.debug(logTag, s.d(new byte[]{}, "")+quoat);
                    return quoat;
                }
                // 条目已不在缓存中时，返回读取到的配额值
                LogUtil.debug(logTag, s.d(new byte[]{}, "")+quotaInt);
                return (long)quotaInt;
            }
        } catch (Exception e) {
            LogUtil.error(logTag, new StringBuilder()
                    .append(s.d(new byte[]{}, ""))
                    .append(e.toString()).toString());
        }
        LogUtil.debug(logTag, s.d(new byte[]{}, ""));
        return 100L;
    }

    /**
     * 读取配额字段，不在0到100之间时返回100
     */
    public static int parseLimit(JSONObject json) {
        return readLimit(json);
    }

    private static int readLimit(JSONObject json) {
        // A missing or non-numeric field gives the fallback 100, and values outside 0 to 100 are
        // replaced by 100: 150 and -5 both give 100, while 0 stays 0. A null json throws inside
        // the try and also yields 100.
        int quotaInt = 100;
        try {
            int configQuota = json.optInt(s.d(new byte[]{}, ""), 100);
            if (configQuota >= 0 && configQuota <= 100) {
                quotaInt = configQuota;
            }
        } catch (Exception e) {
            LogUtil.debug(logTag, new StringBuilder().append(s.d(new byte[]{}, ""))
                    .append(e.getMessage()).toString());
        }
        return quotaInt;
    }

    private void writeEntries(ArrayList<CacheEntry> entries) {
        SQLiteDatabase database = null;
        try {
            database = this.dbHelper.getWritableDatabase();
            // All entries share one transaction: endTransaction commits only if
            // setTransactionSuccessful was reached, so one failing row rolls back the whole batch.
            // An empty list commits an empty transaction.
            database.beginTransaction();  //手动设置开始事务
            String eventWhere = s.d(new byte[]{}, "");
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                CacheEntry entry = (CacheEntry) iterator.next();
                ContentValues values = new ContentValues();
                values.put(s.d(new byte[]{}, ""), entry.name);
                values.put(s.d(new byte[]{}, ""), Long.valueOf(entry.expireTime));
                // config and value are only put when non-null, so on update a null field leaves
                // the stored column unchanged.
                if (entry.config != null) {
                    values.put(s.d(new byte[]{}, ""), entry.config.toString());
                }

                if (entry.value != null) {
                    values.put(s.d(new byte[]{}, ""), entry.value);
                }

                // Upsert by name: count matching rows, insert when there are none, update
                // otherwise.
                if (DatabaseUtils.queryNumEntries(database, s.d(new byte[]{}, ""), eventWhere, new String[]{entry.name}) <= 0L) {
                    long result = database.insert(s.d(new byte[]{}, ""), null, values);
                    LogUtil.debug(logTag, new StringBuilder().append(s.d(new byte[]{}, ""))
                            .append(result).toString());
                } else {
                    int update = database.update(s.d(new byte[]{}, ""), values, eventWhere, new String[]{entry.name});
                    LogUtil.debug(logTag, new StringBuilder()
                            .append(s.d(new byte[]{}, ""))
                            .append(update).toString());
                }

                // Flags the key so the next read reloads the row; flags set before a rollback stay
                // set, which only causes an extra reload.
                this.dirty.put(entry.name, Boolean.valueOf(true));
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.error(logTag, s.d(new byte[]{}, ""), e);
        } finally {
            // database is null only when getWritableDatabase failed, and then no transaction was
            // begun.
            if (database != null) {
                try {
                    database.endTransaction();
                } catch (Exception e) {
                    LogUtil.error(logTag, new StringBuilder().append(s.d(new byte[]{}, ""))
                            .append(e).toString());
                }
            }

        }

    }
}
