package cn.callerio.news.ui.taskcenter.dialog

import android.app.Activity
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.utils.ToastUtils
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.media.type.mixed.MobMixedMedia

/**
 * The reading circle's manual reward: take its coins as they are (type 1), or watch the reward
 * video of its position for up to random_score_max coins (type 2). The caller claims the choice,
 * then closes the dialog or lets it show that the reward is taken.
 */
class TaskCenterDoubleRewardDialog(activity: Activity) : BaseDialog(activity) {

    init {
        initDialog(R.layout.dialog_task_center_double_reward)
    }

    fun showReward(items: HttpDialogRewardInfo, onChoose: (type: Int, extra: YouthMediaExtra?) -> Unit) {
        findViewById<TextView>(R.id.doubleRewardTitle).text = "阅读奖励"
        findViewById<TextView>(R.id.doubleRewardAmount).text = "+${items.random_score ?: 0}金币"
        findViewById<TextView>(R.id.doubleRewardNormal).apply {
            text = "直接领取"
            setOnClickListener { onChoose(1, null) }
        }
        findViewById<TextView>(R.id.doubleRewardVideo).apply {
            text = "看视频最高领${items.random_score_max ?: 0}金币"
            setOnClickListener { playVideo(items.positionId) { onChoose(2, it) } }
        }
        show()
    }

    private fun playVideo(positionId: String?, onRewarded: (YouthMediaExtra) -> Unit) {
        if (positionId.isNullOrEmpty()) return ToastUtils.showToast("广告配置异常，请稍后再试~")
        val media = MobMixedMedia(positionId)
        media.setMediaRequestSuccessListener { media.show(activity) }
        media.setMediaRequestFailedListener { _, msg -> ToastUtils.showToast(msg) }
        media.setMediaRewardedListener { rewarded ->
            if (rewarded) onRewarded(YouthMediaExtra(positionId, null, null, null, null, null, null, null, null))
            else ToastUtils.showRewardVideoTips()
        }
        media.loadMixedMedia(activity, SlotRequestParams())
    }

    fun closeDialog() = dismiss()

    /** Shows that the reward is taken; the button then closes the dialog. */
    fun onRewardFinished() {
        findViewById<TextView>(R.id.doubleRewardTitle).text = "领取成功"
        findViewById<TextView>(R.id.doubleRewardNormal).visibility = android.view.View.GONE
        findViewById<TextView>(R.id.doubleRewardVideo).apply {
            text = "知道了"
            setOnClickListener { dismiss() }
        }
    }
}
