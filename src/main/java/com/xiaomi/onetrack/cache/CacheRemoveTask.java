/*
 * Runnable that deletes the database rows matching one key through the owner's DatabaseHelper;
 * CacheManager.removeEntry runs it on the executor and waits for it.
 */
package com.xiaomi.onetrack.cache;

import android.database.sqlite.SQLiteDatabase;

import ijiami_1011.s.s.s;

/**
 * 从数据库删除指定键的缓存记录的任务
 */
public class CacheRemoveTask implements Runnable {
	
    public final String key;
    public final CacheManager owner;

    public CacheRemoveTask(CacheManager owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void run() {
        SQLiteDatabase database = null;

        try {
            database = CacheManager.getDbHelper(owner).getWritableDatabase();
            String where = s.d(new byte[]{}, "");
            String tableName = s.d(new byte[]{}, "");
            String[] args = new String[]{key};
            // Errors are printed and swallowed, so removeEntry's wait still ends normally.
            database.delete(tableName, where, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
