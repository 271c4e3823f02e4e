package cn.callerio.news.ui.homearticle.helper

import android.app.Activity
import cn.callerio.news.service.point.sensors.SensorsTracker

/**
 * Reports each home tab the user opens, once a tab switch is done.
 */
object HomeActiveReport {

    @JvmStatic
    fun report(activity: Activity?, pageName: String?) {
        if (activity == null || activity.isFinishing) return
        SensorsTracker.track("homeActive", mapOf("page_name" to pageName.orEmpty()))
    }
}
