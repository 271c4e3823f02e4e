package com.youth.mob.media.type.view.splash

import android.view.ViewGroup
import com.youth.mob.basic.media.view.splash.ISplashMedia
import com.youth.mob.media.type.MobMediaBase

/** The splash position's listeners and loaded splash ad. */
internal abstract class MobSplashMediaBase(positionId: String) : MobMediaBase(positionId) {

    var splashMedia: ISplashMedia?
        get() = media as ISplashMedia?
        set(value) {
            media = value
        }

    /** Shows the loaded splash in the app's splash container. */
    fun show(viewGroup: ViewGroup) {
        splashMedia?.show(viewGroup)
    }
}
