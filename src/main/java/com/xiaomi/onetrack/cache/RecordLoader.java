/*
 * Reads one cached record for a given key from SQLite and turns it into a CacheEntry. The class is
 * a Callable, so call just runs load, letting the lookup run on an executor. load gets the
 * database through the CacheManager and queries with the key as the only selection argument. It
 * maps the first matching row, and returns null when nothing matches or any step throws.
 */
package com.xiaomi.onetrack.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.xiaomi.onetrack.util.LogUtil;

import ijiami_1011.s.s.s;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RecordLoader implements Callable<CacheEntry> {
    public final String key;
    public final CacheManager dbHelper;

    public RecordLoader(CacheManager dbHelper, String key) {
        this.dbHelper = dbHelper;
        this.key = key;
    }

    public CacheEntry load() throws Exception {
        SQLiteDatabase database;
        Cursor cursor = null;
        String str;
        int idEntry, idFlags, idExt, idTime;
        CacheEntry cacheEntry;
        try {
            str = s.d(new byte[]{}, "");
            database = CacheManager.getDbHelper(dbHelper).getWritableDatabase();
            String str2 = s.d(new byte[]{}, "");
            // The key is bound as a selection argument rather than concatenated into the selection
            // string.
            cursor = database.query(str2, null, str, new String[]{key}, null, null, null);
            idEntry = cursor.getColumnIndex(s.d(new byte[]{}, ""));
            idFlags = cursor.getColumnIndex(s.d(new byte[]{}, ""));
            idExt = cursor.getColumnIndex(s.d(new byte[]{}, ""));
            idTime = cursor.getColumnIndex(s.d(new byte[]{}, ""));
            // Only the first row is read; any further matching rows are ignored.
            if (cursor.moveToNext()) {
                cacheEntry = new CacheEntry();
                cacheEntry.name = cursor.getString(idEntry);
                String flags = cursor.getString(idFlags);

                // A null or empty flags column leaves config at the CacheEntry default, which
                // parseLimit then receives.
                if (!TextUtils.isEmpty(flags)) {
                    cacheEntry.config = new JSONObject(flags);
                }

                cacheEntry.sampleRate = CacheManager.parseLimit(cacheEntry.config);
                cacheEntry.value = cursor.getString(idExt);
                cacheEntry.expireTime = cursor.getLong(idTime);
                return cacheEntry;
            }
        } catch (Exception e) {
            LogUtil.log(s.d(new byte[]{}, ""), e.getMessage());
            return null;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    LogUtil.log(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""));
                }
            }
        }

        return null;
    }

    @Override
    public CacheEntry call() throws Exception {
        return this.load();
    }
}
