package cn.callerio.news.service.point.sensors

/**
 * Analytics of the task center page.
 */
object TaskCenterSensorsHelper {

    /** The user came to the task tab from another tab. */
    @JvmStatic
    fun onTabSwitched() = SensorsTracker.track("tabSwitch", mapOf("page_name" to "task_page"))
}
