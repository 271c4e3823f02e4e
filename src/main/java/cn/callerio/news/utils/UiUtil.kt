package cn.callerio.news.utils

import androidx.annotation.ColorRes
import cn.callerio.news.basic.utils.ColorResProvider
import cn.callerio.news.basic.utils.DensityUtils
import cn.callerio.news.basic.utils.ScreenUtils

/** dp in pixels, app colours and the window width. */
object UiUtil {
    @JvmStatic
    fun dp2px(dp: Int): Int = DensityUtils.dp2px(dp)

    @JvmStatic
    fun getColor(@ColorRes res: Int): Int = ColorResProvider.getColor(res)

    @JvmStatic
    fun getWindowWidth(): Int = ScreenUtils.screenWidth()
}
