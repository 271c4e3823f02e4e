/*
 * Wraps one private SharedPreferences file and a single long-lived editor behind a lazily created
 * singleton. put and remove only stage changes on that editor and return this for chaining;
 * nothing is written until commit, and getInt and getString read stored values, so they miss
 * staged ones.
 */
package com.welvovio.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;

/**
 * 功能描述: 取缓存数据类
 */
public final class PrefsUtil {
    public static volatile PrefsUtil instance;
    public SharedPreferences  prefs;
    public SharedPreferences.Editor editor;


    /**
     * Double-checked locking on the volatile field creates the shared instance; only the first
     * call's context is used.
     */
    public static PrefsUtil getInstance(Context context){
        if (instance==null){
            synchronized (PrefsUtil.class){
                if (instance == null){
                    instance = new PrefsUtil(context);
                }
            }
        }
        return instance;
    }

    public PrefsUtil(Context context) {
        this.prefs = context.getSharedPreferences("cn.net.duofu.nxperf", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }


    @SuppressWarnings("unchecked")
    @SuppressLint("CommitPrefEdits")
    public PrefsUtil put(String key, Object value) {

        // putString with null makes SharedPreferences remove the key.
        if (value == null) {
            editor.putString(key, null);
            Log.e("SPUtil",key+" is null");
            return this;
        }
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Byte) {
            editor.putInt(key, ((Byte) value).intValue());
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof ArrayList) {
            putList(key, (ArrayList) value);
        } else {
            editor.putString(key, value.toString());
        }

        return this;
    }

    @SuppressLint("CommitPrefEdits")
    public PrefsUtil remove(String key) {
        editor.remove(key);

        return this;
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    /**
     * 获取String
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return String
     */
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Example: key "tags" with ["a", "b"] stages tags_size = 2, tags_0 = "a" and tags_1 = "b";
     * elements go back through put, so a nested ArrayList expands again under its own prefix.
     */
    public void putList(String key, ArrayList datalist) {

        //将list的size作为键保存起来
        this.put(key + "_size", datalist.size());

        for (int i = 0; i < datalist.size(); i++) {
            remove(key + "_" + i);
            put(key + "_" + i, datalist.get(i));
        }
    }

    /**
     * Writes staged changes synchronously and returns whether the write succeeded.
     */
    public boolean commit() {
        return this.editor.commit();
    }

}
