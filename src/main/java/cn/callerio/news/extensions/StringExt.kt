package cn.callerio.news.extensions

import android.text.StaticLayout
import android.widget.TextView

/** Text checks, as the screens use them. */

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun CharSequence?.isNotEmptyString(): Boolean = !isNullOrEmpty()

val CharSequence?.isNotEmptyExt: Boolean get() = !isNullOrEmpty()

/** Not null, not empty and not only blanks. */
val CharSequence?.isValid: Boolean get() = !isNullOrBlank()

fun isEmptyText(text: CharSequence?): Boolean = text.isNullOrEmpty()

fun isNotEmptyText(text: CharSequence?): Boolean = !text.isNullOrEmpty()

fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()

/** Whether this reads as an Android package name (dot-separated Java names). */
fun String?.isPackageNameAvailable(): Boolean =
    this != null && matches(Regex("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+"))

fun Collection<*>?.hasItems(): Boolean = !isNullOrEmpty()

/** How many lines the text view's text takes at [width] pixels. */
fun TextView.titleLineCount(width: Int): Int =
    StaticLayout.Builder.obtain(text, 0, text.length, paint, width.coerceAtLeast(1))
        .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier).build().lineCount
