package cn.callerio.news.basic.ext

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import cn.callerio.news.R

/**
 * Floats the view up and down by [distanceDp] until cancelFloatAnimation.
 */
fun View.startFloatAnimation(distanceDp: Float) {
    cancelFloatAnimation()
    val distance = distanceDp * resources.displayMetrics.density
    val animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, -distance, 0f).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        start()
    }
    setTag(R.id.float_animation, animator)
}

fun View.cancelFloatAnimation() {
    (getTag(R.id.float_animation) as? ValueAnimator)?.cancel()
    setTag(R.id.float_animation, null)
    translationY = 0f
}
