package cn.callerio.news.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/**
 * The app's small view animations: fades, guide hands, pulses and floating bubbles.
 */
class AnimUtils {

    /** Floats the bubble up and down without end. */
    fun startLuckBubbleAnim(view: View): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -8 * view.resources.displayMetrics.density, 0f).apply {
            duration = 1600
            repeatCount = ValueAnimator.INFINITE
            start()
        }

    companion object {
        /** Fades the view in and shows it, or fades it out and hides it. */
        @JvmStatic
        fun runViewVisibleAction(view: View, visible: Boolean) {
            view.animate().cancel()
            if (visible) {
                view.alpha = 0f
                view.visibility = View.VISIBLE
                view.animate().alpha(1f).setDuration(200).start()
            } else {
                view.animate().alpha(0f).setDuration(200).withEndAction { view.visibility = View.GONE }.start()
            }
        }

        /** Moves a guide hand back and forth by [distanceDp], sideways when [horizontal], without end. */
        @JvmStatic
        fun showGuideHeadAnim(view: View, distanceDp: Int, horizontal: Boolean): ValueAnimator {
            val distance = distanceDp * view.resources.displayMetrics.density
            return ObjectAnimator.ofFloat(view, if (horizontal) View.TRANSLATION_X else View.TRANSLATION_Y, 0f, distance, 0f).apply {
                duration = 800
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }

        /** Scales the view through [scales], [repeat] more times (ValueAnimator.INFINITE for ever). */
        @JvmStatic
        fun animScale(view: View, duration: Long, repeat: Int, vararg scales: Float) {
            for (property in arrayOf(View.SCALE_X, View.SCALE_Y)) {
                ObjectAnimator.ofFloat(view, property, *scales).apply {
                    this.duration = duration
                    repeatCount = repeat
                    start()
                }
            }
        }
    }
}
