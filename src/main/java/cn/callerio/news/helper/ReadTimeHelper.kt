package cn.callerio.news.helper

import cn.callerio.news.utils.SP2Util

/**
 * Adds up the time the user spends reading and keeps the total in preferences.
 */
class ReadTimeHelper private constructor() {
    private var startTime = 0L
    private var total = SP2Util.getLong(KEY_READ_TIME)

    /** Ends the running stretch, if any, and adds it to the total. */
    fun stopTiming() {
        if (startTime > 0L) {
            total += System.currentTimeMillis() - startTime
            startTime = 0L
        }
    }

    fun saveReadTime() {
        SP2Util.putLong(KEY_READ_TIME, total)
    }

    companion object {
        private const val KEY_READ_TIME = "read_time_total"
        private val INSTANCE by lazy { ReadTimeHelper() }

        @JvmStatic
        fun getInstance(): ReadTimeHelper = INSTANCE
    }
}
