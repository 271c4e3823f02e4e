package cn.callerio.news.service.cache

/**
 * Clears old records of the reading-reward timer. This copy keeps none on the phone, so there is
 * nothing to clear.
 */
object TimerCleaner {

    /** Removes the records saved before [time] (ms, as text); returns how many went. */
    @JvmStatic
    fun clearBefore(time: String): Int = 0
}
