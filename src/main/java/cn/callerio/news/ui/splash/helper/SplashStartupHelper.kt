package cn.callerio.news.ui.splash.helper

import cn.callerio.news.utils.SP2Util

/**
 * Counts the app's starts and keeps the time of the last one.
 */
object SplashStartupHelper {
    private const val KEY_COUNT = "app_start_count"
    private const val KEY_TIME = "app_last_start_time"

    @JvmStatic
    fun init() {
        SP2Util.putInt(KEY_COUNT, SP2Util.getInt(KEY_COUNT) + 1)
        SP2Util.putLong(KEY_TIME, System.currentTimeMillis())
    }
}
