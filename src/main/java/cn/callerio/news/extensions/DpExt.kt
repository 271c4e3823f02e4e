/*
 * Converts dp to pixels through DensityUtils, as Int and Float properties and as functions; every
 * form uses that one conversion.
 */
package cn.callerio.news.extensions

import cn.callerio.news.basic.utils.DensityUtils

/** dp in pixels. */

val Int.dp: Int get() = DensityUtils.dp2px(this)

val Float.dp: Int get() = DensityUtils.dp2px(toDouble())

fun dp(value: Int): Int = DensityUtils.dp2px(value)

fun Int.dpToPx(): Int = DensityUtils.dp2px(this)
