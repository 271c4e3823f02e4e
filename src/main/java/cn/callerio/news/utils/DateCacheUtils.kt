package cn.callerio.news.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Marks that count per day: how many times something showed today, under its key. */
object DateCacheUtils {

    /** Counts one more showing of [key] today; a new day counts from one again. */
    @JvmStatic
    fun setDateShow(key: String) {
        val today = SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(Date())
        val count = if (SP2Util.getString("${key}_date") == today) SP2Util.getInt(key) else 0
        SP2Util.putString("${key}_date", today)
        SP2Util.putInt(key, count + 1)
    }
}
