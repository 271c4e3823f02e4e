package cn.callerio.news.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/** Styles words inside a text view's text. */
object TextFontUtils {
    /** Colours the first [word] in [view]'s text with [color]; the text stays as it is when the word is absent. */
    @JvmStatic
    fun setWordColor(view: TextView, color: Int, word: String?) {
        val text = view.text?.toString() ?: return
        val start = if (word.isNullOrEmpty()) -1 else text.indexOf(word)
        if (start < 0) return
        view.text = SpannableString(text).apply { setSpan(ForegroundColorSpan(color), start, start + word!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
}
