package cn.callerio.news.basic.utils

import android.app.Activity

/** The activity the user last saw (created or resumed), as the app's lifecycle tracks it. */
object ActivityTracker {
    @JvmStatic
    fun getCurrentActivity(): Activity? = AppLifecycleManager.currentActivity

    @JvmStatic
    fun currentActivity(): Activity? = getCurrentActivity()
}
