package com.youth.mob.basic.media.view.drawFeed

import android.view.ViewGroup
import com.youth.mob.basic.media.IMob

/** A loaded draw (full-height) feed ad: its view is shown in a container. */
interface IDrawFeedMedia : IMob {

    fun show(viewGroup: ViewGroup)

    fun getOriginalObject(): Any?
}
