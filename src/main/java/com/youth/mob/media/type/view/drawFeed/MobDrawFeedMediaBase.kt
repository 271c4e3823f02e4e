package com.youth.mob.media.type.view.drawFeed

import android.view.ViewGroup
import com.youth.mob.basic.media.view.drawFeed.IDrawFeedMedia
import com.youth.mob.media.type.MobMediaBase

/** The draw feed position's listeners and loaded draw feed ad. */
abstract class MobDrawFeedMediaBase(positionId: String) : MobMediaBase(positionId) {

    var drawFeedMedia: IDrawFeedMedia?
        get() = media as IDrawFeedMedia?
        set(value) {
            media = value
        }

    /** The network's own ad object. */
    val originalObject get() = drawFeedMedia?.getOriginalObject()

    fun show(viewGroup: ViewGroup) {
        drawFeedMedia?.show(viewGroup)
    }
}
