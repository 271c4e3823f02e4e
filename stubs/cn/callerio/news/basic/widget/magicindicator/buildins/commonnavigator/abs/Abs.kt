// Stand-in for MagicIndicator (its copy under the app's basic.widget package, not served): the
// navigator's adapter and the title and indicator types it hands out. Only the called members.
package cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs

import android.content.Context

/** A tab title: told when it becomes the selected one or leaves it. */
interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)

    fun onDeselected(index: Int, totalCount: Int)
}

/** The mark under the selected title. */
interface IPagerIndicator

/** Gives the navigator its titles, one per page, and its indicator. */
abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    abstract fun getIndicator(context: Context): IPagerIndicator?

    /** A title's share of the width in adjust mode. */
    open fun getTitleWeight(context: Context, index: Int): Float = 1f
}
