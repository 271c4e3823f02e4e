package cn.callerio.news.service.point

import cn.callerio.news.service.point.sensors.SensorsTracker

/** The app's own report points (ad shows and clicks, task actions), handed to the analytics tracker. */
object PointReporter {

    @JvmStatic
    fun report(event: String, data: String?) = SensorsTracker.track(event, mapOf("data" to data))

    @JvmStatic
    fun reportAction(event: String, action: String, data: String?) =
        SensorsTracker.track(event, mapOf("action" to action, "data" to data))
}
