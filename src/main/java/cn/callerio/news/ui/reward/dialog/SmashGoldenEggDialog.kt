package cn.callerio.news.ui.reward.dialog

import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam
import cn.callerio.news.utils.ToastUtils
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.media.type.mixed.MobMixedMedia

/**
 * "砸金蛋": the golden egg that the reward circle gave, and what it holds at least. Its button
 * plays the egg's reward video where one is set up, then smashes the egg: [onSmash] hears of the
 * ad watched (none without a video) and claims the reward.
 */
class SmashGoldenEggDialog(
    activity: FragmentActivity,
    private val items: HttpDialogRewardInfo,
    private val pageName: String,
    private val onSmash: (YouthMediaExtra?) -> Unit
) : BaseDialog(activity) {

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_reward_tips, null)
        view.findViewById<TextView>(R.id.reward_tips_title).text = "砸金蛋"
        view.findViewById<TextView>(R.id.reward_tips_desc).text = "${items.score_label.orEmpty()}${items.score ?: 0}金币"
        view.findViewById<TextView>(R.id.reward_tips_button).apply {
            text = "砸开金蛋"
            setOnClickListener { smash() }
        }
        initDialog(view)
    }

    private fun smash() {
        SensorElementClickParam(pageName, "smash_golden_eggs_btn", "砸金蛋").track()
        val config = items.youthMediaConfig
        val positionId = config?.media_mixed_position_id
        if (positionId.isNullOrEmpty()) {
            dismiss()
            return onSmash(null)
        }
        val media = MobMixedMedia(positionId)
        media.setMediaRequestSuccessListener { media.show(activity) }
        media.setMediaRequestFailedListener { _, msg -> ToastUtils.showToast(msg) }
        media.setMediaRewardedListener { rewarded ->
            if (!rewarded) return@setMediaRewardedListener ToastUtils.showRewardVideoTips()
            dismiss()
            onSmash(YouthMediaExtra(positionId, config.media_scene_id, null, null, null, null, null, null, null))
        }
        media.loadMixedMedia(activity, SlotRequestParams())
    }
}
