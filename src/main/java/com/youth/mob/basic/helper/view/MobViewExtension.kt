/*
 * Adds an underline flag to a TextView's paint and keeps its other flags.
 */
package com.youth.mob.basic.helper.view

import android.graphics.Paint
import android.widget.TextView

/** Underlines the text. */
fun TextView.insertBottomLine() {
    paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
    paint.isAntiAlias = true
}
