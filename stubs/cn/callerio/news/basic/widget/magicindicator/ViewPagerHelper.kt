// Stand-in for MagicIndicator's ViewPagerHelper (its copy under the app's basic.widget package, not
// served): ties a pager's page changes to the indicator.
package cn.callerio.news.basic.widget.magicindicator

import androidx.viewpager.widget.ViewPager

/** Ties a [ViewPager] to a [MagicIndicator]. */
object ViewPagerHelper {
    @JvmStatic
    fun bind(indicator: MagicIndicator, pager: ViewPager) {
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = indicator.onPageSelected(position)
        })
        indicator.onPageSelected(pager.currentItem)
    }
}
