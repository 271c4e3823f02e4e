package cn.callerio.news.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A row of tab titles over a pager; the selected one in red, and any tab may carry a red dot. */
class PagerStrip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val tabs = ArrayList<TextView>()

    fun setTitles(titles: List<String>, onTab: (Int) -> Unit) {
        removeAllViews()
        tabs.clear()
        titles.forEachIndexed { i, title ->
            val tab = TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setOnClickListener { onTab(i) }
            }
            tabs += tab
            addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        select(0)
    }

    fun select(index: Int) = tabs.forEachIndexed { i, tab -> tab.setTextColor(if (i == index) Color.RED else Color.DKGRAY) }

    /** Shows [drawable] as the red dot of tab [index]; a tab that isn't there has none. */
    fun showRedDot(index: Int, drawable: Int) = tabs.getOrNull(index)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)

    fun hideRedDot(index: Int) = tabs.getOrNull(index)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}
