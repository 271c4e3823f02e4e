/*
 * Each member reads through the application context, fetched on each use. getColor and getResColor
 * return the same value, and so do the three status bar height members.
 */
package cn.callerio.news.basic.utils

import android.annotation.SuppressLint
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import cn.callerio.news.MyApp

/**
 * Screen sizes and app resources read through the application context.
 */
object ScreenUtils {
    private val context get() = MyApp.getAppContext()

    fun getColor(@ColorRes res: Int): Int = ContextCompat.getColor(context, res)

    fun getResColor(@ColorRes res: Int): Int = getColor(res)

    fun getString(@StringRes res: Int): String = context.getString(res)

    fun screenWidth(): Int = context.resources.displayMetrics.widthPixels

    fun screenHeight(): Int = context.resources.displayMetrics.heightPixels

    fun getDisplayHeight(): Int = screenHeight()

    /** The status bar height in pixels, as the system dimension gives it. */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(): Int {
        // Looks up the platform dimension by name. An id of 0 means it was not found, and the
        // height is then 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun statusBarHeight(): Int = getStatusBarHeight()

    /**
     * The JVM name keeps this getter from clashing with the getStatusBarHeight() function.
     */
    @get:JvmName("statusBarHeightValue")
    val statusBarHeight: Int get() = getStatusBarHeight()
}
