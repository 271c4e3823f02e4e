package cn.callerio.news.mob.constants

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Settings the app's ad module shares; the activity that ads preload against is the home page.
 */
object ModuleMediaConstants {
    var preloadActivity: WeakReference<Activity>? = null
        private set

    /** Makes [activity] the one ads preload against, replacing any earlier one. */
    @JvmStatic
    fun forceInsertPreloadActivity(activity: Activity) {
        preloadActivity = WeakReference(activity)
    }
}
