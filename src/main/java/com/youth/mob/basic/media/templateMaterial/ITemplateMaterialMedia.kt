package com.youth.mob.basic.media.templateMaterial

import android.view.ViewGroup
import com.youth.mob.basic.media.IMob

/** A loaded template-rendered ad: its view is shown in a container. */
interface ITemplateMaterialMedia : IMob {

    fun setMediaRewardedListener(mediaRewardedListener: ((Boolean) -> Unit)?)

    fun show(viewGroup: ViewGroup)
}
