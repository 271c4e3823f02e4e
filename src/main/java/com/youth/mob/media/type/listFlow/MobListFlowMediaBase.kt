package com.youth.mob.media.type.listFlow

import android.app.Activity
import android.widget.FrameLayout
import com.youth.mob.basic.media.listFlow.IListFlowMedia
import com.youth.mob.media.type.MobMediaBase

/** The list-flow position's listeners and loaded list-flow ad. */
abstract class MobListFlowMediaBase(positionId: String) : MobMediaBase(positionId) {

    var listFlowMedia: IListFlowMedia?
        get() = media as IListFlowMedia?
        set(value) {
            media = value
        }

    /** The network's own ad object. */
    val originalObject get() = listFlowMedia?.getOriginalObject()

    abstract fun show(activity: Activity)

    abstract fun showTemplate(activity: Activity)

    abstract fun getPermissionInterpretMap(): Map<String, String>?

    abstract fun bindCreativeView(viewContainer: FrameLayout, size: Int)
}

/** Tells the list-flow position's caller that its strategy could not be had. */
class MobListFlowMediaRequestFailedTask(private val media: MobListFlowMedia, private val message: String) : Runnable {

    override fun run() {
        media.invokeMediaRequestFailedListener(10014, message)
    }
}
