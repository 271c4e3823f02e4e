package com.youth.mob.basic.media.view.splash

import android.view.ViewGroup
import com.youth.mob.basic.media.IMob

/** A loaded splash ad: shown in the app's splash container. */
interface ISplashMedia : IMob {

    fun show(viewGroup: ViewGroup)
}
