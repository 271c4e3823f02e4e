package cn.callerio.news.extensions

import cn.callerio.news.basic.utils.DensityUtils

/** dp in pixels, in static form. */
object DpUtils {
    @JvmStatic
    fun dp2px(dp: Int): Int = DensityUtils.dp2px(dp)

    @JvmStatic
    fun dpToPx(dp: Int): Int = DensityUtils.dp2px(dp)
}
