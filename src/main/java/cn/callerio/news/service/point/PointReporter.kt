package cn.callerio.news.service.point

import cn.callerio.news.basic.utils.log.LogUtils

/**
 * The app's own report points (ad shows and clicks, task actions, starts). There is no report
 * service here, so the points are written to the log.
 */
object PointReporter {
    @JvmStatic
    fun track(event: String) = report(event, "")

    @JvmStatic
    fun report(type: String, json: String?) {
        LogUtils.d("PointReporter", "$type $json")
    }

    @JvmStatic
    fun reportAction(name: String, action: String?, json: String?) = report(name, "$action $json")

    @JvmStatic
    fun reportHomeStart() = track("home_start")
}
