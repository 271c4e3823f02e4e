package cn.callerio.news.basic.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

/**
 * Builds styled text piece by piece; [setSize] (sp) applies to the pieces added after it.
 */
class SpannableBuilder : SpannableStringBuilder() {
    private var sizeSp = 0

    fun setSize(sp: Int) {
        sizeSp = sp
    }

    override fun append(text: CharSequence?): SpannableBuilder {
        val start = length
        super.append(text)
        if (sizeSp > 0) setSpan(AbsoluteSizeSpan(sizeSp, true), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /** Adds [text] styled by [style]. */
    fun append(text: CharSequence?, style: SpanAppender.() -> Unit): SpannableBuilder =
        appendSpan(SpanAppender(text ?: "").apply(style))

    fun appendSpan(span: SpanAppender): SpannableBuilder = append(span.build())

    fun appendText(text: CharSequence?): SpannableBuilder = append(text)

    fun newLine(): SpannableBuilder = append("\n")

    companion object {
        @JvmStatic
        fun build(block: SpannableBuilder.() -> Unit): SpannableBuilder = SpannableBuilder().apply(block)
    }
}
