package cn.callerio.news.extensions

import android.text.Layout
import android.text.StaticLayout
import android.widget.TextView

/** The number of lines this view's text takes at [width] pixels, with the view's paint and spacing. */
@Suppress("DEPRECATION")
fun TextView.titleLineCount(width: Int): Int {
    if (width <= 0) return 0
    val text = text ?: return 0
    return StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra,
            includeFontPadding).lineCount
}
