/*
 * Extends SpannableStringBuilder, so the result can be used directly as text. Each piece is
 * appended and then spanned from its start offset to the new length, so each span covers only that
 * piece. Styled pieces come from SpanAppender. Gaps and images each take one placeholder space
 * with a span over it.
 */
package cn.callerio.news.basic.utils

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.ReplacementSpan
import android.util.TypedValue

/**
 * Builds styled text piece by piece; [setSize] (sp) applies to the pieces added after it.
 */
class SpannableBuilder : SpannableStringBuilder() {
    /**
     * 0 means no size span; a positive value is converted to pixels at each text append.
     */
    private var sizeSp = 0

    fun setSize(sp: Int) {
        sizeSp = sp
    }

    /**
     * Every text append, styled or plain, passes through here, so the current size covers it too.
     */
    override fun append(text: CharSequence?): SpannableBuilder {
        val start = length
        super.append(text)
        if (sizeSp > 0) {
            // Uses the system resources' metrics, not the app's. Example: 14 sp at scaledDensity 3
            // gives 42 px.
            val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat(), Resources.getSystem().displayMetrics).toInt()
            // false marks the size as pixels; exclusive bounds keep later appends outside this
            // span.
            setSpan(AbsoluteSizeSpan(px, false), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    /** Adds [text] styled by [style]. */
    fun append(text: CharSequence?, style: SpanAppender.() -> Unit): SpannableBuilder =
        appendSpan(SpanAppender(text ?: "").apply(style))

    /**
     * build() already carries the piece's own spans; append then adds the current size over it.
     */
    fun appendSpan(span: SpanAppender): SpannableBuilder = append(span.build())

    fun appendText(text: CharSequence?): SpannableBuilder = append(text)

    /**
     * Takes the current size like any other text.
     */
    fun newLine(): SpannableBuilder = append("\n")

    fun appendSpan(text: CharSequence?, style: SpanAppender.() -> Unit): SpannableBuilder = append(text, style)

    /** Adds an empty gap [px] pixels wide. */
    fun appendSpace(px: Int): SpannableBuilder = appendMark(SpaceSpan(px))

    /** Adds [drawable] (with its bounds set) as an image in the text. */
    fun appendImage(drawable: Drawable?, align: Int = DynamicDrawableSpan.ALIGN_BASELINE): SpannableBuilder =
        if (drawable == null) this else appendMark(ImageSpan(drawable, align))

    fun addSpan(span: SpanAppender) = appendSpan(span)
    fun addText(text: CharSequence?) = append(text)
    fun addSpace(px: Int) = appendSpace(px)
    fun addDrawable(drawable: Drawable?, align: Int) = appendImage(drawable, align)

    /**
     * Goes through super.append, so no size span is added; the single space is the character the
     * span replaces.
     */
    private fun appendMark(span: Any): SpannableBuilder {
        val start = length
        super.append(" ")
        setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /** Takes [width] pixels and draws nothing. */
    private class SpaceSpan(private val width: Int) : ReplacementSpan() {
        /**
         * Returns the fixed width and leaves the font metrics untouched, so the gap does not
         * change the line height.
         */
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?) = width
        /**
         * Draws nothing, so the gap stays empty.
         */
        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {}
    }

    companion object {
        /**
         * Runs block on a new builder and returns that builder.
         */
        @JvmStatic
        fun build(block: SpannableBuilder.() -> Unit): SpannableBuilder = SpannableBuilder().apply(block)
    }
}
