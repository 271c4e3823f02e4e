package cn.callerio.news.basic.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * A piece of text with its styles (colour, size, bold), added to a SpannableBuilder.
 */
class SpanAppender(val text: CharSequence = "") {
    private val spans = mutableListOf<Any>()

    fun color(color: Int) = apply { spans.add(ForegroundColorSpan(color)) }
    fun textColor(color: Long) = color(color.toInt())
    fun foregroundColor(color: Int) = color(color)
    /** A typeface style (0 to 3, such as 1 bold); callers that pass a colour here get that colour. */
    fun textStyle(style: Int) = if (style in 0..3) style(style) else color(style)
    fun style(style: Int) = apply { spans.add(StyleSpan(style)) }

    /** A size in pixels. */
    fun textSize(px: Int) = apply { spans.add(AbsoluteSizeSpan(px)) }
    fun size(px: Int) = textSize(px)
    fun size(px: Float) = textSize(px.toInt())
    fun absoluteSize(px: Int) = textSize(px)

    fun bold() = apply { spans.add(StyleSpan(Typeface.BOLD)) }

    /** The text with its styles. */
    fun build(): CharSequence = SpannableString(text).apply {
        spans.forEach { setSpan(it, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    companion object {
        @JvmStatic
        fun of(text: CharSequence) = SpanAppender(text)
    }
}
