package cn.callerio.news.basic.utils.immersionbar

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The status bar of an activity: its height, and its colour and icon shade.
 */
object ImmersionBarUtils {

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun getStatusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }

    /** Where the content starts below the status bar when it is laid out under it. */
    @JvmStatic
    fun getTopOffset(activity: Activity): Int = getStatusBarHeight(activity)

    @JvmStatic
    fun with(activity: Activity) = Bar(activity)

    /** The settings for one activity's status bar, applied by [init]. */
    class Bar(private val activity: Activity) {
        private var color = android.R.color.transparent
        private var darkFont = false

        fun statusBarColor(@ColorRes res: Int) = apply { color = res }

        fun statusBarDarkFont(dark: Boolean) = apply { darkFont = dark }

        fun init() {
            activity.window.statusBarColor = ContextCompat.getColor(activity, color)
            var flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (darkFont) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            activity.window.decorView.systemUiVisibility = flags
        }
    }
}
