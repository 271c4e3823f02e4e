package com.youth.mob.basic.constants

import com.youth.mob.basic.media.listFlow.ListFlowMediaWrapper

/**
 * Hand-over to the list-flow reward page: the list-flow ad it shows, and the listener told whether
 * the user earned the reward.
 */
object MobMediaParams {

    private var listFlowMediaWrapper: ListFlowMediaWrapper? = null
    private var mediaRewardedListener: ((Boolean) -> Unit)? = null

    fun getListFlowMediaWrapper() = listFlowMediaWrapper

    fun setListFlowMediaWrapper(listFlowMediaWrapper: ListFlowMediaWrapper?) {
        this.listFlowMediaWrapper = listFlowMediaWrapper
    }

    fun setMediaRewardedListener(mediaRewardedListener: ((Boolean) -> Unit)?) {
        this.mediaRewardedListener = mediaRewardedListener
    }

    fun invokeMediaRewardedListener(rewarded: Boolean) {
        mediaRewardedListener?.invoke(rewarded)
    }
}
