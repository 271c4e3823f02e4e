package cn.callerio.news.helper

import android.widget.TextView
import cn.callerio.news.MyApp
import cn.callerio.news.R

/**
 * The reading font size the user chose (stored under [KEY]): 0 small, 1 normal, 2 large, 3 extra
 * large. Article texts are scaled from their layout size by it.
 */
class FontSizeHelper private constructor() {

    fun getFontSize(): Int = MyApp.getAppContext().getSharedPreferences(PREFS, 0).getInt(KEY, FONT_NORMAL)

    val isLargeFont: Boolean get() = getFontSize() >= FONT_LARGE

    /** The size in pixels for this view at the chosen font size; its layout size is kept in a tag. */
    fun adjustSize(view: TextView): Float {
        val base = view.getTag(R.id.feed_font_base_size) as? Float ?: view.textSize.also {
            view.setTag(R.id.feed_font_base_size, it)
        }
        return base * SCALES[getFontSize().coerceIn(0, SCALES.size - 1)]
    }

    companion object {
        const val PREFS = "font_size"
        const val KEY = "font_size_level"
        const val FONT_NORMAL = 1
        const val FONT_LARGE = 2
        private val SCALES = floatArrayOf(0.88f, 1f, 1.12f, 1.25f)
        private val INSTANCE by lazy { FontSizeHelper() }

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun instance() = INSTANCE
    }
}
