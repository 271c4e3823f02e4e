package cn.callerio.news.ui.reward

import android.graphics.Rect
import cn.callerio.news.model.AcceptRewardInfo

/** A page that shows a reward of the reward float its own way; true when it did. */
interface RewardInterceptor {
    fun showReward(rewardViewRect: Rect, info: AcceptRewardInfo): Boolean
}
