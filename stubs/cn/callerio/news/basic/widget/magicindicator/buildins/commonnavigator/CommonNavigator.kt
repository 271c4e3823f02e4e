// Stand-in for MagicIndicator's CommonNavigator (its copy under the app's basic.widget package, not
// served): a row of the adapter's titles with its indicator under the selected one. Only the called members.
package cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** The titles in a row; in adjust mode they share the width by the adapter's weights, else they wrap. */
class CommonNavigator(context: Context) : FrameLayout(context) {
    private var adapter: CommonNavigatorAdapter? = null
    private var adjustMode = false
    private var titleContainer: LinearLayout? = null
    private var indicator: View? = null
    private var selected = 0

    fun setAdapter(adapter: CommonNavigatorAdapter) { this.adapter = adapter }
    fun setAdjustMode(adjust: Boolean) { adjustMode = adjust }
    /** Titles passed over while scrolling are not told; this stand-in only tells the selected one. */
    fun setSkimOver(skimOver: Boolean) {}
    fun getTitleContainer(): LinearLayout? = titleContainer

    /** Lays the titles and the indicator out; the indicator holding it calls this. */
    fun build() {
        val adapter = adapter ?: return
        removeAllViews()
        val row = LinearLayout(context)
        for (i in 0 until adapter.getCount()) {
            val title = adapter.getTitleView(context, i) as View
            val params = if (adjustMode) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, adapter.getTitleWeight(context, i))
            else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            row.addView(title, params)
        }
        titleContainer = row
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        indicator = adapter.getIndicator(context) as? View
        indicator?.let { addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT)) }
        onPageSelected(selected)
    }

    fun onPageSelected(position: Int) {
        selected = position
        val row = titleContainer ?: return
        for (i in 0 until row.childCount) {
            (row.getChildAt(i) as IPagerTitleView).let { if (i == position) it.onSelected(i, row.childCount) else it.onDeselected(i, row.childCount) }
        }
        // The indicator takes the selected title's place once the row is laid out.
        row.post {
            val title = row.getChildAt(position) ?: return@post
            indicator?.apply {
                layoutParams = layoutParams.apply { width = title.width }
                translationX = title.left.toFloat()
            }
        }
    }
}
