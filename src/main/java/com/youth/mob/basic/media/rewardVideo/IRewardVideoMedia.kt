package com.youth.mob.basic.media.rewardVideo

import android.app.Activity
import com.youth.mob.basic.media.IMob

/** A loaded reward video: shown over an activity, tells whether the user earned the reward. */
interface IRewardVideoMedia : IMob {

    fun setMediaRewardedListener(mediaRewardedListener: ((Boolean) -> Unit)?)

    fun setMediaPromotionRewardListener(mediaPromotionRewardListener: ((type: String, amount: Int) -> Unit)?)

    fun show(activity: Activity)
}
