/*
 * Reads string resources through the application context, so no activity is needed.
 */
package cn.callerio.news.basic.utils

import androidx.annotation.StringRes
import cn.callerio.news.MyApp

/**
 * The app's resources.
 */
object ResourceUtils {

    @JvmStatic
    fun getString(@StringRes id: Int): String = MyApp.getAppContext().getString(id)
}
