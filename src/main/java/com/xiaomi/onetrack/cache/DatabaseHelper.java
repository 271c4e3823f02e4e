/*
 * Opens a local SQLite database whose name, table name and column names come from stored strings,
 * and creates that single table from CREATE_TABLE_SQL the first time the database is opened. The
 * schema version is fixed at 1, and the upgrade callback leaves existing data untouched.
 */
package com.xiaomi.onetrack.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import ijiami_1011.s.s.s;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = s.d(new byte[]{}, "");
    /**
     * Passed to the SQLiteOpenHelper constructor; Android compares it with the version stored in
     * the file to decide whether onUpgrade runs.
     */
    private static final int DB_VERSION = 1;

    public static final String TABLE_NAME = s.d(new byte[]{}, "");
    public static final String COLUMN_ID = s.d(new byte[]{}, "");
    public static final String COLUMN_KEY = s.d(new byte[]{}, "");
    public static final String COLUMN_VALUE = s.d(new byte[]{}, "");
    public static final String COLUMN_TYPE = s.d(new byte[]{}, "");
    public static final String COLUMN_TIMESTAMP = s.d(new byte[]{}, "");
    public static final String COLUMN_EXTRA = s.d(new byte[]{}, "");
    public static final String CREATE_TABLE_SQL = s.d(new byte[]{}, "");

    public DatabaseHelper(Context context) {
        super(context, s.d(new byte[]{}, ""), null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Android invokes onCreate only when the database file does not exist yet, so the table is
        // built once per install.
        db.execSQL(CREATE_TABLE_SQL);
        Log.d(TAG, s.d(new byte[]{}, ""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
    }
}
