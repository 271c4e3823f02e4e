package cn.callerio.news.utils

import android.view.animation.Interpolator
import kotlin.math.cos

/** A slow-in, slow-out curve, for breathing (pulsing) animations. */
class BreatheInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = (0.5 - 0.5 * cos(Math.PI * input)).toFloat()
}
