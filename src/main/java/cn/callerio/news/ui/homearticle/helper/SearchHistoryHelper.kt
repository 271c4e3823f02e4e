/*
 * Keeps search history as rows of search_history in the feed database. getAll reads them sorted by
 * ut, newest first. save writes a row with replace on conflict, and delete and deleteAll remove
 * rows by word or by type. Each write posts an UpdateSearchHistoryEvent once its database call
 * returns, even when no row changed.
 */
package cn.callerio.news.ui.homearticle.helper

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import cn.callerio.news.MyApp
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.model.SearchHistory
import cn.callerio.news.model.event.UpdateSearchHistoryEvent
import cn.callerio.news.service.db.FeedDatabase

/** The stored search words, newest use first. Each change is announced with [UpdateSearchHistoryEvent]. */
object SearchHistoryHelper {

    /**
     * Each call asks the database helper again, and reads use the writable database as well.
     */
    private fun db() = FeedDatabase.get(MyApp.getAppContext()).writableDatabase

    @JvmStatic
    fun getAll(): ArrayList<SearchHistory> {
        // Columns are read by position, so the order word, type, ct, ut here must match the
        // getters below; use closes the cursor even if reading throws.
        db().rawQuery("SELECT word, type, ct, ut FROM search_history ORDER BY ut DESC", null).use { c ->
            val list = ArrayList<SearchHistory>()
            while (c.moveToNext()) {
                list.add(SearchHistory().apply { word = c.getString(0); type = c.getInt(1); ct = c.getLong(2); ut = c.getLong(3) })
            }
            return list
        }
    }

    /** Adds the word, or moves it to the front when it is stored already. */
    @JvmStatic
    fun save(history: SearchHistory) {
        val values = ContentValues().apply {
            put("word", history.word)
            put("type", history.type)
            put("ct", history.ct)
            put("ut", history.ut)
        }
        // When the new row clashes with a stored one on a unique key, CONFLICT_REPLACE drops the
        // old row and inserts this one, so its new ut puts it first in getAll.
        db().insertWithOnConflict("search_history", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        EventBus.getInstance().post(UpdateSearchHistoryEvent())
    }

    @JvmStatic
    fun delete(word: String?) {
        // The word is bound as an argument instead of being pasted into the where clause.
        db().delete("search_history", "word = ?", arrayOf(word ?: ""))
        EventBus.getInstance().post(UpdateSearchHistoryEvent())
    }

    /** Removes every word of search type [type]. */
    @JvmStatic
    fun deleteAll(type: Int) {
        // The type is bound as text.
        db().delete("search_history", "type = ?", arrayOf(type.toString()))
        EventBus.getInstance().post(UpdateSearchHistoryEvent())
    }
}
