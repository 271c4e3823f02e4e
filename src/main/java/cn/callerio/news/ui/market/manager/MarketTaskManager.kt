package cn.callerio.news.ui.market.manager

import cn.callerio.news.service.point.sensors.SensorsTracker
import cn.callerio.news.ui.market.bean.MarketTask

/**
 * The integral wall's reports: which tasks were shown, what the user did with each, and, for a
 * partner's task, the state the partner is told (0 shown, 1 downloading, 2 downloaded, 3 installing,
 * 4 installed, 5 opened, 6 paid).
 */
object MarketTaskManager {

    @JvmStatic
    fun recordTaskShow(task: MarketTask?) {
        task ?: return
        SensorsTracker.track("marketTaskShow", mapOf("task_id" to task.taskId, "task_type" to task.taskType))
    }

    @JvmStatic
    fun reportTaskAction(task: MarketTask, action: String) {
        SensorsTracker.track("marketTaskAction", mapOf("task_id" to task.taskId, "action" to action))
    }

    @JvmStatic
    fun reportTaskInstalled(task: MarketTask) = reportTaskAction(task, "installed")

    @JvmStatic
    fun reportPartnerState(task: MarketTask, state: Int) {
        SensorsTracker.track("marketPartnerState", mapOf("task_id" to task.taskId, "partner" to task.taskPartner, "state" to state))
    }
}
