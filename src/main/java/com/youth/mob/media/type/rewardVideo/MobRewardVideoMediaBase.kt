/*
 * Typed access for reward positions to the base's shared ad, and showing that ad over an activity.
 */
package com.youth.mob.media.type.rewardVideo

import android.app.Activity
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia
import com.youth.mob.media.type.MobMediaBase

/** The reward position's listeners and loaded reward video. */
abstract class MobRewardVideoMediaBase(positionId: String) : MobMediaBase(positionId) {

    /**
     * A non-null stored ad of another type makes this getter throw ClassCastException.
     */
    var rewardVideoMedia: IRewardVideoMedia?
        get() = media as IRewardVideoMedia?
        set(value) {
            media = value
        }

    fun show(activity: Activity) {
        rewardVideoMedia?.show(activity)
    }
}
