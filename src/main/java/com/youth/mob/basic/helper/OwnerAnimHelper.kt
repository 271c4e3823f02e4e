/*
 * Moves a view up by 12.dp2px pixels and back to 0 through translationY with an ObjectAnimator
 * that starts at once; the caller chooses repeats, duration and easing.
 */
package com.youth.mob.basic.helper

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

/** The pointing-hand animation of the SDK's trial pages. */
object OwnerAnimHelper {

    fun showGuideHeadAnim(view: View, repeatCount: Int, needInterpolator: Boolean, duration: Long) {
        // With keyframes 0, up, 0, each pass is one full bounce, so a repeatCount of 2 plays three
        // bounces.
        ObjectAnimator.ofFloat(view, "translationY", 0f, -12.dp2px.toFloat(), 0f).apply {
            this.repeatCount = repeatCount
            this.duration = duration
            if (needInterpolator) interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }
}
