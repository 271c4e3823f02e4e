package cn.callerio.news.basic.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/** View animation helpers. */
object EditTextUtils {

    /** Moves the view back and forth between the two offsets (pixels) until its animation is cleared. */
    @JvmStatic
    fun startTranslateAnimation(view: View, fromX: Number, toX: Number, fromY: Number, toY: Number, duration: Long) {
        val animation = TranslateAnimation(fromX.toFloat(), toX.toFloat(), fromY.toFloat(), toY.toFloat())
        animation.duration = duration
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        view.startAnimation(animation)
    }
}
