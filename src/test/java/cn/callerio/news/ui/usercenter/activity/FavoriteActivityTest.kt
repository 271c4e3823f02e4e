/*
 * Opens the favorites page and drives its tab strip. It checks the three titles in order, then
 * taps the second one. The pager should move to page 1, that title should turn #333333 while the
 * first turns #666666, and the video page, with nothing saved, should show its empty prompt.
 */
package cn.callerio.news.ui.usercenter.activity

import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.callerio.news.R
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavoriteActivityTest {

    @Test
    fun tappingATabTitleShowsItsPageAndMarksTheTitle() {
        val page = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        val pager = page.findViewById<ViewPager>(R.id.view_pager)
        // The navigator is the indicator's first child, and its title container holds one TextView
        // per tab, in tab order.
        val titles = (page.findViewById<android.view.ViewGroup>(R.id.magic_indicator).getChildAt(0) as CommonNavigator).getTitleContainer()!!
        assertEquals(listOf("文章", "视频", "专题"), (0 until titles.childCount).map { (titles.getChildAt(it) as TextView).text.toString() })

        titles.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
        assertEquals(Color.parseColor("#333333"), (titles.getChildAt(1) as TextView).currentTextColor)
        assertEquals(Color.parseColor("#666666"), (titles.getChildAt(0) as TextView).currentTextColor)
        // instantiateItem hands back the fragment for page 1. Its root view is a TextView holding
        // the empty prompt.
        assertEquals("暂无收藏的视频", (pager.adapter!!.instantiateItem(pager, 1) as androidx.fragment.app.Fragment).view.let { it as TextView }.text)
    }
}
