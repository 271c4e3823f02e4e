package cn.callerio.news.service.point

/**
 * Report points of the task center.
 */
object PointHelper {

    @JvmStatic
    fun onTaskCenterCreated() = PointReporter.track("task_center_create")
}
