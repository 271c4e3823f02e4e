package cn.callerio.news.basic.utils

import androidx.annotation.StringRes
import cn.callerio.news.MyApp

/** App strings, formatted with their arguments. */
object ResUtils {
    @JvmStatic
    fun getString(@StringRes res: Int, vararg args: Any?): String = MyApp.getAppContext().getString(res, *args)
}
