package cn.callerio.news.service.nav

import android.app.Activity
import android.os.Bundle
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.basic.utils.UrlOpener
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.mob.module.profitable.BrowseProfitableActivity
import cn.callerio.news.model.event.TaskCenterEcpmCommonNoLimitEvent
import cn.callerio.news.model.event.TaskCenterRewardRefreshEvent
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.subscribeResponse
import cn.callerio.news.utils.JsonUtils
import cn.callerio.news.utils.ToastUtils
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.media.type.mixed.MobMixedMedia

/**
 * The steps of NavHelper's actions that go beyond opening a page: a reward video, a reward claim,
 * a deep-link task, a browse task and the steps handed to the mine page.
 */
object NavActions {

    /** Told the watched ad once its reward is earned. */
    fun interface RewardCallback {
        fun onReward(extra: YouthMediaExtra)
    }

    /** Loads and shows the reward video of the nav's ad position; [callback] hears of the reward. */
    fun loadRewardVideo(activity: Activity, nav: NavInfo, callback: RewardCallback) {
        val positionId = nav.youthMediaConfig?.media_mixed_position_id
        if (positionId.isNullOrEmpty()) return ToastUtils.showToast("广告配置异常，请稍后再试~")
        val media = MobMixedMedia(positionId)
        media.setMediaRequestSuccessListener { media.show(activity) }
        media.setMediaRequestFailedListener { _, msg -> ToastUtils.showToast(msg) }
        media.setMediaRewardedListener { rewarded ->
            if (rewarded) callback.onReward(YouthMediaExtra(positionId, nav.youthMediaConfig?.media_scene_id, null, null, null, null, null, null, null))
            else ToastUtils.showRewardVideoTips()
        }
        media.loadMixedMedia(activity, SlotRequestParams())
    }

    /** Claims the reward [action] and tells the user what it paid, or why not. */
    @JvmStatic
    fun claimReward(action: String) {
        ApiService.getInstance().getTaskReward(action).subscribeResponse(onSuccess = {
            ToastUtils.showToast("恭喜获得${it.items?.score ?: 0}金币")
            EventBus.getInstance().post(TaskCenterRewardRefreshEvent())
        }, onError = { ToastUtils.showToast(it.msg) })
    }

    /** Opens the task's deep link (the nav's url, or the "deeplink" param); once opened, claims its reward. */
    fun handleDeeplinkRecordTask(activity: Activity, nav: NavInfo) {
        val link = nav.url?.takeIf { it.isNotEmpty() } ?: JsonUtils.getResponseParams(nav.param)["deeplink"]
        if (!UrlOpener.openDeepLink(activity, link)) return ToastUtils.showToast("请先安装对应应用后再来完成任务~")
        nav.reward_action?.takeIf { it.isNotEmpty() }?.let(::claimReward)
    }

    /** Opens the browse task that [param] describes ("url", "user_agent" and the task's other keys). */
    fun openBrowseProfitable(activity: Activity, param: String?) {
        val map = JsonUtils.getResponseParams(param)
        if (map["url"].isNullOrEmpty()) return ToastUtils.showToast("任务配置异常，暂时无法完成任务~")
        BrowseProfitableActivity.toStartActivity(activity, Bundle().apply { map.forEach { (k, v) -> putString(k, v) } })
    }

    /** Runs the nav that [param] holds on the mine page now showing, when it names an action. */
    fun handleMinePage(activity: Activity?, param: String?) {
        val nav = JsonUtils.getObject(param, NavInfo::class.java) ?: return
        if (activity != null && !nav.action.isNullOrEmpty()) NavHelper.navigate(activity, nav)
    }

    /** Shows the task's reward video; the task center hears of it and is paid by the ad's value. */
    fun handleEcpmNoLimit(activity: Activity, nav: NavInfo) = loadRewardVideo(activity, nav) { extra ->
        EventBus.getInstance().post(TaskCenterEcpmCommonNoLimitEvent(nav.action, nav.param, extra))
    }
}
