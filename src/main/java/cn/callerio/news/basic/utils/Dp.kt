package cn.callerio.news.basic.utils

/** This many dp in pixels. */
val Int.dp: Int get() = DensityUtils.dp2px(this)

fun Number.dp(): Int = DensityUtils.dp2px(toDouble())

/** This many dp in pixels, unrounded. */
val Float.dpf: Float get() = this * cn.callerio.news.MyApp.getAppContext().resources.displayMetrics.density

val Int.dp2px: Int get() = DensityUtils.dp2px(this)

val Float.dp2px: Int get() = DensityUtils.dp2px(toDouble())

fun Int.dp2px(): Int = DensityUtils.dp2px(this)
