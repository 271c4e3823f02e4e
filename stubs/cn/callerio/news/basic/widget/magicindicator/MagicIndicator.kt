// Stand-in for MagicIndicator (its copy under the app's basic.widget package, not served): the tab
// bar view that holds a navigator and hands it the pager's page changes. Only the called members.
package cn.callerio.news.basic.widget.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.CommonNavigator

/** Shows its [CommonNavigator] and tells it which page is selected. */
class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var navigator: CommonNavigator? = null

    fun setNavigator(navigator: CommonNavigator) {
        removeAllViews()
        this.navigator = navigator
        addView(navigator, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        navigator.build()
    }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }
}
