package cn.callerio.news.ui.home.dailywithdraw.lottery

import android.app.Activity
import cn.callerio.news.service.nav.NavActions
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.ui.homearticle.dialog.NavDefaultDialog

/** The daily lottery: draws and claims the nav's reward (the lottery reward when it names none). */
class LotteryRewardDialog(activity: Activity, nav: NavInfo) :
    NavDefaultDialog(activity, nav.title ?: "今日抽奖机会已到", "立即抽奖", { NavActions.claimReward(nav.reward_action ?: "lottery_reward") }) {
    companion object {
        @JvmStatic
        fun show(activity: Activity, nav: NavInfo) = LotteryRewardDialog(activity, nav).show()
    }
}
