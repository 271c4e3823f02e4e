package cn.callerio.news.model

import android.app.Activity
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.model.event.TaskCenterRewardDialogEvent
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.utils.JsonUtils
import io.reactivex.disposables.Disposable

/**
 * Claims the task center's rewards. A task's reward is told in the task center's reward toast;
 * a sign reward's dialog is the caller's.
 */
class RewardRequestModel {

    /**
     * Claims [rewardAction] of the kind [action] ("sign_reward_action" or "task_reward_action"),
     * with the ad that earned it in [extra]. [sign] names the sign day or the place of the claim.
     */
    fun requestTaskCenterReward(
        activity: Activity?, action: String, rewardAction: String?, sign: String, extra: YouthMediaExtra?,
        onLoadingResult: (HttpDialogRewardInfo) -> Unit, onLoadingError: (Throwable) -> Unit
    ): Disposable = ApiService.getInstance().getTaskReward(rewardAction, extra?.let { JsonUtils.toJson(it) })
        .compose(RxSchedulers.io_main())
        .subscribe({ response ->
            val info = response.items ?: HttpDialogRewardInfo()
            if (action != "sign_reward_action") {
                EventBus.getInstance().post(TaskCenterRewardDialogEvent(1, info.score, info.red_packet, true))
            }
            onLoadingResult(info)
        }, onLoadingError)
}
