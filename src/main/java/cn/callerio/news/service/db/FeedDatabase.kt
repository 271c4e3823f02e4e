/*
 * A single SQLiteOpenHelper for feed.db at schema version 1, built on the first call to get and
 * shared from then on. Callers open readable or writable databases from it, and onCreate builds
 * both tables the first time the file is opened.
 */
package cn.callerio.news.service.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The app's local database: the search history and the record of shares made. */
class FeedDatabase private constructor(context: Context) : SQLiteOpenHelper(context, "feed.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // The key is word and type together, so one word can be stored once per type, and
        // inserting the same pair again breaks the key.
        db.execSQL("CREATE TABLE search_history (word TEXT NOT NULL, type INTEGER NOT NULL, ct INTEGER, ut INTEGER, PRIMARY KEY (word, type))")
        db.execSQL("CREATE TABLE share_record (uid INTEGER NOT NULL, content_id TEXT, count INTEGER NOT NULL, time INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        @Volatile
        private var instance: FeedDatabase? = null

        @JvmStatic
        fun get(context: Context): FeedDatabase = instance ?: synchronized(this) {
            // The second check inside the lock stops two racing threads from each building a
            // helper. The application context keeps no activity alive.
            instance ?: FeedDatabase(context.applicationContext).also { instance = it }
        }
    }
}
