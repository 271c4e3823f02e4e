/*
 * Recolors this text view's glyphs in two bands. The text is drawn into an offscreen layer, then a
 * white and a black rectangle are composited with SRC_IN so they keep only the glyph pixels. The
 * split height is scaled from the parent's width.
 */
package cn.callerio.news.ui.sentence.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class SentenceDataTextView : AppCompatTextView {
    private val paintLazy = lazy { Paint() }

    private val paint by paintLazy

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun draw(canvas: Canvas) {
        paint.reset()
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // The layer keeps the text apart, so SRC_IN masks against the glyphs alone and not against
        // what the parent already drew. restore then composites the recolored layer back.
        canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.draw(canvas)
        val parent = this.parent as View
        // Example: a 750px-wide parent gives a ratio of 2, so the split sits 500px below the
        // parent's top. With top at 400, it lands 100px into this view.
        val ratio = parent.width / 375f
        // Text above this line is drawn white, text below it black
        val y = 250 * ratio - top
        paint.color = 0xFFFFFFFF.toInt()
        canvas.drawRect(0f, 0f, width.toFloat(), y, paint)
        paint.color = 0xFF000000.toInt()
        canvas.drawRect(0f, y, width.toFloat(), height.toFloat(), paint)
        canvas.restore()
    }
}
