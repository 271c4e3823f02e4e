// Stand-in for MagicIndicator's LinePagerIndicator (its copy under the app's basic.widget package,
// not served): a rounded line of the first colour at the bottom, only the called setters.
package cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

/** A line under the selected title: [MODE_EXACTLY] draws it [lineWidth] wide (while none is set, and in the other modes, across the view). */
class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mode = MODE_MATCH_EDGE
    private var lineHeight = 0f
    private var lineWidth = 0f
    private var yOffset = 0f
    private var roundRadius = 0f
    private var startInterpolator: Interpolator? = null
    private var endInterpolator: Interpolator? = null

    fun setMode(mode: Int) { this.mode = mode }
    fun setLineHeight(height: Number) { lineHeight = height.toFloat() }
    fun setLineWidth(width: Number) { lineWidth = width.toFloat() }
    fun setYOffset(offset: Number) { yOffset = offset.toFloat() }
    fun setRoundRadius(radius: Number) { roundRadius = radius.toFloat() }
    fun setStartInterpolator(interpolator: Interpolator) { startInterpolator = interpolator }
    fun setEndInterpolator(interpolator: Interpolator) { endInterpolator = interpolator }
    fun setColors(vararg colors: Int) { paint.color = colors.firstOrNull() ?: 0 }

    override fun onDraw(canvas: Canvas) {
        val w = if (mode == MODE_EXACTLY && lineWidth > 0) lineWidth else width.toFloat()
        val left = (width - w) / 2
        val bottom = height - yOffset
        canvas.drawRoundRect(RectF(left, bottom - lineHeight, left + w, bottom), roundRadius, roundRadius, paint)
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }
}
