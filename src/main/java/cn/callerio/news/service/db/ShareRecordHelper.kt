package cn.callerio.news.service.db

import android.content.ContentValues
import cn.callerio.news.MyApp
import cn.callerio.news.model.ShareRecord

/** Keeps each Moments share a user makes, with its time, so that how often they share can be limited. */
object ShareRecordHelper {

    @JvmStatic
    fun insert(record: ShareRecord) {
        val values = ContentValues().apply {
            put("uid", record.uid)
            put("content_id", record.shareId)
            put("count", record.count)
            put("time", System.currentTimeMillis())
        }
        FeedDatabase.get(MyApp.getAppContext()).writableDatabase.insert("share_record", null, values)
    }

    /** The times (ms, newest first) of user [uid]'s shares since [since]. */
    @JvmStatic
    fun shareTimes(uid: Long, since: Long): List<Long> {
        val db = FeedDatabase.get(MyApp.getAppContext()).readableDatabase
        db.rawQuery("SELECT time FROM share_record WHERE uid = ? AND time >= ? ORDER BY time DESC",
                arrayOf(uid.toString(), since.toString())).use { c ->
            return List(c.count) { c.moveToPosition(it); c.getLong(0) }
        }
    }
}
