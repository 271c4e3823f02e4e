/*
 * Supplies a tab navigator with one title view per channel and a single line indicator under the
 * selected tab. The channel count comes from the list's size. Each title is a scaling text view
 * wrapped in a badge container. Tapping a title clears its badge and reports the position and
 * channel to the optional listener.
 */
package cn.callerio.news.ui.littlevideo

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import cn.callerio.news.model.ChannelItem
import cn.callerio.news.utils.UiUtil
import cn.callerio.news.view.ScaleTransitionPagerTitleView

/**
 * The channel list is held by reference, so titles and the count reflect its contents at the
 * moment the navigator asks for them.
 */
class ChannelTitleNavigatorAdapter(
    private val viewPager: ViewPager2,
    val listener: ChannelClickListener?,
    private val channels: ArrayList<ChannelItem>,
    var selectedIndex: Int,
    private val selectedColor: Int,
    private val normalColor: Int,
    private val indicatorColor: Int
) : CommonNavigatorAdapter() {

    val isEmpty: Boolean
        get() = getCount() == 0

    override fun getCount(): Int {
        return channels.size
    }

    /**
     * Index i must lie in 0 until getCount(), or channels[i] throws. The inner view shrinks to 0.9
     * of its size when unselected, draws 20-size text, and switches between the normal and
     * selected colors.
     */
    override fun getTitleView(context: Context, i: Int): IPagerTitleView {
        val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
        simplePagerTitleView.setMinScale(0.9f)
        val item = channels[i]
        simplePagerTitleView.setText(item?.name)
        simplePagerTitleView.setTextSize(20f)
        simplePagerTitleView.setNormalColor(normalColor)
        simplePagerTitleView.setSelectedColor(selectedColor)
        simplePagerTitleView.setOnClickListener { v ->
            try {
                viewPager.setCurrentItem(i)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The badge wrapper starts with no badge view, and auto-cancel is enabled so a badge it
        // shows can be cancelled on selection.
        val pagerTitleView = BadgePagerTitleView(context)
        val item1 = channels[i]
        pagerTitleView.setBadgeView(null)
        // Replaces the click listener set above
        simplePagerTitleView.setOnClickListener { v ->
            pagerTitleView.setBadgeView(null)
            // The channel is reported only when a listener was supplied; with a null listener a
            // tap only clears the badge.
            item1?.let { item ->
                listener?.onChannelClick(i, item)
            }
        }
        pagerTitleView.setInnerPagerTitleView(simplePagerTitleView)
        pagerTitleView.setAutoCancelBadge(true)
        return pagerTitleView
    }

    /**
     * MODE_EXACTLY draws a fixed 17dp line rather than one sized to the title. It is 3dp tall,
     * lifted 3dp by the Y offset, and rounded with a 3dp radius. The start and end edges use
     * different easing, accelerating and decelerating with factor 2, so they move at different
     * rates during a swipe.
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        val linePagerIndicator = LinePagerIndicator(context)
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY)
        linePagerIndicator.setLineHeight(UiUtil.dp2px(3))
        linePagerIndicator.setLineWidth(UiUtil.dp2px(17))
        linePagerIndicator.setStartInterpolator(AccelerateInterpolator())
        linePagerIndicator.setEndInterpolator(DecelerateInterpolator(2.0f))
        linePagerIndicator.setYOffset(UiUtil.dp2px(3))
        linePagerIndicator.setRoundRadius(UiUtil.dp2px(3))
        linePagerIndicator.setColors(indicatorColor)
        return linePagerIndicator
    }

    /**
     * Out-of-range positions return null instead of throwing; for example, with 3 channels, i = 3
     * or i = -1 both give null.
     */
    fun getChannel(i: Int): ChannelItem? {
        return if (i in 0 until channels.size) channels[i] else null
    }

    interface ChannelClickListener {
        fun onChannelClick(position: Int, channel: ChannelItem)
    }
}
