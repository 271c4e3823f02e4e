package cn.callerio.news.ui.reward.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.model.BonusComplete

/** Shows a reward that a float has earned: its title and coins, closed with "知道了". */
class RewardDialog private constructor(activity: Activity, videoAd: BonusComplete.VideoAd) : BaseDialog(activity) {

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_reward_tips, null)
        view.findViewById<TextView>(R.id.reward_tips_title).text = videoAd.title
        view.findViewById<TextView>(R.id.reward_tips_desc).text = "+${videoAd.score}金币"
        view.findViewById<TextView>(R.id.reward_tips_button).apply {
            text = "知道了"
            setOnClickListener { dismiss() }
        }
        initDialog(view)
    }

    companion object {
        /** Shows the reward over [activity] and returns its dialog. */
        @JvmStatic
        fun create(activity: Activity, videoAd: BonusComplete.VideoAd): RewardDialog =
            RewardDialog(activity, videoAd).also { it.show() }

        @JvmStatic
        fun show(activity: Activity, videoAd: BonusComplete.VideoAd) {
            create(activity, videoAd)
        }
    }
}
