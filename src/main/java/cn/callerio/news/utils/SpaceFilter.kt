package cn.callerio.news.utils

import android.text.InputFilter
import android.text.Spanned

/** An input filter that drops spaces. */
class SpaceFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? =
        source.subSequence(start, end).let { if (it.contains(' ')) it.toString().replace(" ", "") else null }
}
