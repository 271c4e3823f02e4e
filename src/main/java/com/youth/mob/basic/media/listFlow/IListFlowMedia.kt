package com.youth.mob.basic.media.listFlow

import android.app.Activity
import android.widget.FrameLayout
import com.youth.mob.basic.media.IMob

/** A loaded list-flow (native) ad. */
interface IListFlowMedia : IMob {

    fun setMediaPromotionRewardListener(mediaPromotionRewardListener: ((type: String, amount: Int) -> Unit)?)

    fun show(activity: Activity)

    /** Shows the ad in the SDK's full-screen reward template. */
    fun showTemplate(activity: Activity)

    fun getPermissionInterpretMap(): Map<String, String>?

    fun bindCreativeView(viewContainer: FrameLayout, size: Int)

    fun getOriginalObject(): Any?
}
