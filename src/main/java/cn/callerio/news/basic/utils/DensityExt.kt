package cn.callerio.news.basic.utils

/** [dp] in pixels. */
fun dp2px(dp: Int): Int = DensityUtils.dp2px(dp)
