/*
 * Reads the display metrics again on each call and rounds half up by adding 0.5 before truncating.
 */
package cn.callerio.news.basic.utils

import cn.callerio.news.MyApp

/**
 * Conversions between dp, sp and pixels on this device's screen.
 */
object DensityUtils {
    private val metrics get() = MyApp.getAppContext().resources.displayMetrics

    /**
     * Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px; -10 dp gives -27.5 + 0.5, truncated
     * to -27.
     */
    @JvmStatic fun dp2px(dp: Double): Int = (dp * metrics.density + 0.5).toInt()
    @JvmStatic fun dp2px(dp: Int): Int = dp2px(dp.toDouble())
    @JvmStatic fun dp(dp: Int): Int = dp2px(dp)
    @JvmStatic fun dpToPx(dp: Int): Int = dp2px(dp)
    @JvmStatic fun px2dp(px: Int): Int = (px / metrics.density + 0.5f).toInt()
    @JvmStatic fun pxToDp(px: Int): Int = px2dp(px)
    /**
     * scaledDensity includes the user's font scale, so sp sizes grow with that setting.
     */
    @JvmStatic fun sp2px(sp: Int): Int = (sp * metrics.scaledDensity + 0.5f).toInt()
}
