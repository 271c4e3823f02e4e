package cn.callerio.news.view.dialog

import android.app.Activity
import cn.callerio.news.service.nav.NavActions
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.ui.homearticle.dialog.NavDefaultDialog

/** The dinner-time red packet: claims the nav's reward (the dinner reward when it names none). */
class DinnerRewardDialog(activity: Activity, nav: NavInfo) :
    NavDefaultDialog(activity, nav.title ?: "晚饭红包已到，快来领取", "立即领取", { NavActions.claimReward(nav.reward_action ?: "dinner_reward") }) {
    companion object {
        @JvmStatic
        fun show(activity: Activity, nav: NavInfo) = DinnerRewardDialog(activity, nav).show()
    }
}
