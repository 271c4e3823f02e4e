// Stand-in for MagicIndicator's BadgePagerTitleView (its copy under the app's basic.widget package,
// not served): a title with an optional badge view over it, only the called members.
package cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.titles.badge

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** Holds an inner title and a badge; with auto-cancel the badge goes when the title is selected. */
class BadgePagerTitleView(context: Context) : FrameLayout(context), IPagerTitleView {
    private var inner: IPagerTitleView? = null
    private var badge: View? = null
    private var autoCancelBadge = false

    fun setInnerPagerTitleView(title: IPagerTitleView) {
        (inner as? View)?.let { removeView(it) }
        inner = title
        (title as? View)?.let { addView(it, 0) }
    }

    fun setBadgeView(view: View?) {
        badge?.let { removeView(it) }
        badge = view
        view?.let { addView(it) }
    }

    fun setAutoCancelBadge(cancel: Boolean) { autoCancelBadge = cancel }

    override fun onSelected(index: Int, totalCount: Int) {
        inner?.onSelected(index, totalCount)
        if (autoCancelBadge) setBadgeView(null)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        inner?.onDeselected(index, totalCount)
    }
}
