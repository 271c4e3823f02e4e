/*
 * Draws a faint full ring, a red arc over it and the percentage text, all sized from the view's
 * width and redrawn whenever setProgress changes the value.
 */
package cn.callerio.news.view.progressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring filled clockwise to its progress (0 to 100), with the percentage in its middle. */
class CircleProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var progress = 0
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = 0x33FFFFFF }
    private val arc = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = 0xFFFA5151.toInt() }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt(); textAlign = Paint.Align.CENTER }

    fun getProgress() = progress

    fun setProgress(progress: Int) {
        // Out-of-range values are clamped, so 150 shows as 100 and -5 as 0.
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Sizes scale with the width: 120 px gives a 10 px stroke, 30 px text and the oval 10, 10,
        // 110, 110.
        val stroke = width / 12f
        track.strokeWidth = stroke
        arc.strokeWidth = stroke
        text.textSize = width / 4f
        val box = RectF(stroke, stroke, width - stroke, height - stroke)
        canvas.drawArc(box, 0f, 360f, false, track)
        // The arc starts at the top (-90 degrees) and sweeps 3.6 degrees per percent, so 25 sweeps
        // 90 degrees.
        canvas.drawArc(box, -90f, progress * 3.6f, false, arc)
        // Lowering the baseline by a third of the text size roughly centres the digits vertically.
        canvas.drawText("$progress%", width / 2f, height / 2f + text.textSize / 3, text)
    }
}
