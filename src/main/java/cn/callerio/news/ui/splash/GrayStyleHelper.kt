/*
 * Greys out a whole window by drawing its decor view through a hardware layer whose paint removes
 * all colour saturation; clearing drops that layer and its paint, restoring colour.
 */
package cn.callerio.news.ui.splash

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import android.view.Window

/**
 * The grey (mourning-day) style: draws a window without colour, and back.
 */
object GrayStyleHelper {

    @JvmStatic
    fun applyGrayStyle(window: Window) {
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
        window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    @JvmStatic
    fun clearGrayStyle(window: Window) {
        window.decorView.setLayerType(View.LAYER_TYPE_NONE, null)
    }
}
