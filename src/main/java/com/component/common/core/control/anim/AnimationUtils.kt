package com.component.common.core.control.anim

import android.content.Context
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

/** View animations of the common component. */
object AnimationUtils {
    /** Shakes [view] sideways to point at a field that needs the user's attention. */
    @JvmStatic
    fun startShake(context: Context, view: View) {
        view.startAnimation(TranslateAnimation(0f, 10f * context.resources.displayMetrics.density, 0f, 0f).apply {
            duration = 500
            interpolator = CycleInterpolator(4f)
        })
    }
}
