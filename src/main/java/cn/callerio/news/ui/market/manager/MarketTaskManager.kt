package cn.callerio.news.ui.market.manager

import cn.callerio.news.basic.utils.JsonUtils2
import cn.callerio.news.service.point.PointReporter
import cn.callerio.news.ui.market.bean.MarketTask

/** Reports the progress of marketing tasks. */
object MarketTaskManager {

    fun reportTaskInstalled(task: MarketTask) = PointReporter.reportAction("market_task", "installed", JsonUtils2.toJson(task))

    /** Reports the task's state to its partner (4: installed). */
    fun reportTaskState(task: MarketTask, state: Int) = PointReporter.reportAction("market_task_partner", "$state", JsonUtils2.toJson(task))
}
