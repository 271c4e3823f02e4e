package cn.callerio.news.basic.utils

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import cn.callerio.news.MyApp

/**
 * App colours and drawables, and dp and screen sizes in pixels.
 */
object ColorResProvider {
    @JvmStatic
    fun getColor(@ColorRes res: Int): Int = ContextCompat.getColor(MyApp.getAppContext(), res)

    @JvmStatic
    fun colorOf(@ColorRes res: Int): Int = getColor(res)

    /** The drawable, sized [width] x [height] pixels for use in text. */
    @JvmStatic
    fun getDrawable(@DrawableRes res: Int, width: Int, height: Int): Drawable? =
        ContextCompat.getDrawable(MyApp.getAppContext(), res)?.apply { setBounds(0, 0, width, height) }

    @JvmStatic
    fun drawableOf(@DrawableRes res: Int, width: Int, height: Int): Drawable? = getDrawable(res, width, height)

    @JvmStatic
    fun dp(value: Int): Int = DensityUtils.dp2px(value)

    @JvmStatic
    fun dp(value: Double): Int = DensityUtils.dp2px(value)

    @JvmStatic
    fun getScreenWidth(): Int = ScreenUtils.screenWidth()
}
