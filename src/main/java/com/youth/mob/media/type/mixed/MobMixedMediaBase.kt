package com.youth.mob.media.type.mixed

import android.app.Activity
import com.youth.mob.basic.media.IMob
import com.youth.mob.basic.media.interstitial.IInterstitialMedia
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.basic.media.rewardVideo.IRewardVideoMedia
import com.youth.mob.media.type.MobMediaBase

/** The mixed position's listeners and its loaded ad, a reward video, an interstitial or a list-flow ad. */
abstract class MobMixedMediaBase(positionId: String) : MobMediaBase(positionId) {

    var mixedMedia: IMob?
        get() = media
        set(value) {
            media = value
        }

    /** Shows the ad over the activity; a list-flow ad in the SDK's reward template. */
    fun show(activity: Activity) {
        when (val mob = mixedMedia) {
            is IRewardVideoMedia -> mob.show(activity)
            is IInterstitialMedia -> mob.show(activity)
            is IListFlowMedia -> mob.showTemplate(activity)
        }
    }
}
