package cn.callerio.news.model.mob.dialog

import android.app.Activity
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.ui.taskcenter.dialog.bindSimple

/**
 * A daily treasure box of the task list that is not ready to claim: it tells its coins and what
 * opens it, and its button goes there (a task, or a video that opens it).
 */
class RewardTaskBoxDialog(activity: Activity) : BaseDialog(activity) {

    companion object {
        fun showDialog(activity: Activity, item: TaskCenterItemInfo) {
            RewardTaskBoxDialog(activity).apply {
                bindSimple(item.title ?: "每日宝箱", "最高可得${item.score ?: ""}金币\n${item.desc ?: ""}", item.but ?: "去开启") {
                    NavHelper.navigate(activity, item)
                }
            }.show()
        }
    }
}
