package cn.callerio.news.config

import cn.callerio.news.utils.SP2Util

/**
 * Values kept in preferences under fixed keys.
 */
object SPKey {
    private const val OPEN_TIME = "app_first_open_time"

    /** When the app was first opened (ms); the first call records it. */
    @JvmStatic
    fun getOpenTime(): Long {
        var time = SP2Util.getLong(OPEN_TIME)
        if (time <= 0L) {
            time = System.currentTimeMillis()
            SP2Util.putLong(OPEN_TIME, time)
        }
        return time
    }
}
