/*
 * Claims a read-withdraw task's reward by its reward_action. When the answer carries a reward and
 * the activity is not finishing, the award is shown in ReadWithdrawAwardDialog, and onDismiss runs
 * when that dialog closes. Any successful answer posts TaskCenterRewardRefreshEvent, even one
 * without a reward; a failure only shows a toast.
 */
package cn.callerio.news.ui.newtask.dialog

import android.app.Activity
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.model.event.TaskCenterRewardRefreshEvent
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.subscribeResponse
import cn.callerio.news.utils.ToastUtils

/**
 * Claims a finished read-withdraw task and shows its award in ReadWithdrawAwardDialog.
 */
object ReadWithdrawDialog {

    fun show(activity: Activity, item: TaskCenterItemInfo, onDismiss: (() -> Unit)?) {
        // The isFinishing check keeps the award dialog off an activity that closed while the
        // request ran.
        ApiService.getInstance().getTaskReward(item.reward_action)
            .subscribeResponse(onSuccess = {
                val reward = it.items
                if (reward != null && !activity.isFinishing) {
                    val dialog = ReadWithdrawAwardDialog(activity, reward)
                    // onDismiss runs only when an award dialog was shown; on failure or an empty
                    // reward it never runs.
                    dialog.setOnDismissListener { onDismiss?.invoke() }
                    dialog.show()
                }
                EventBus.getInstance().post(TaskCenterRewardRefreshEvent())
            }, onError = {
                ToastUtils.showToast("奖励领取失败，请稍后再试~")
            })
    }
}
