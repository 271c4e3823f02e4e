package cn.callerio.news.utils

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import cn.callerio.news.MyApp
import cn.callerio.news.R

/** The number font of the task pages. */
object FontsUtils {
    private var typeface: Typeface? = null

    @JvmStatic
    @JvmOverloads
    fun getJDTypeface(context: Context = MyApp.getAppContext()): Typeface? =
        typeface ?: runCatching { ResourcesCompat.getFont(context, R.font.jd_font) }.getOrNull().also { typeface = it }
}
