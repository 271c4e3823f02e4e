package cn.callerio.news.service.cache

/**
 * Clears the article-detail cache. This copy keeps no article details on the phone (they load from
 * the server each time), so there is nothing to clear.
 */
object CacheCleaner {

    /** Removes the entries saved before [time] (ms, as text); returns how many went. */
    @JvmStatic
    fun clearBefore(time: String): Int = 0
}
