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
    fun textStyle(color: Int) = color(color)

    /** A size in pixels. */
    fun textSize(px: Int) = apply { spans.add(AbsoluteSizeSpan(px)) }
    fun size(px: Int) = textSize(px)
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
