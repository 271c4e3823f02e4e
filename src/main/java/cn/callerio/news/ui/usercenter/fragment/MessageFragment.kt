/*
 * Builds the message center as a tab strip above a ViewPager2 whose pages are made from the
 * classes passed to newInstance. Tapping a tab moves the pager, and paging moves the strip's
 * selection. Titles, page classes, start index and title resource live in the arguments and each
 * getter reads them anew, while the strip callback is a plain field that must be set before the
 * view is built.
 */
package cn.callerio.news.ui.usercenter.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.callerio.news.base.TitleBarFragment
import cn.callerio.news.view.PagerStrip

/**
 * The message center: a tab strip over a pager of the given list pages, opened at a tab. The
 * strip callback gets the strip once it is built, to show the tabs' red dots.
 */
class MessageFragment : TitleBarFragment() {
    /** Given the page's parts; params[0] is the [PagerStrip]. */
    fun interface PagerStripCallback {
        fun onCallback(params: Array<Any?>)
    }

    // Kept in the arguments, which a fragment made again after rotation or process death gets back.
    private val titleRes get() = arguments?.getInt(KEY_TITLE_RES) ?: 0
    private val titles get() = arguments?.getStringArray(KEY_TITLES) ?: emptyArray()
    @Suppress("UNCHECKED_CAST")
    private val pages get() = arguments?.getSerializable(KEY_PAGES) as? Array<Class<*>> ?: emptyArray()
    private val index get() = arguments?.getInt(KEY_INDEX) ?: 0
    /**
     * Not kept in the arguments, so a fragment the system makes again has no callback until one is
     * set anew.
     */
    private var callback: PagerStripCallback? = null

    fun setPagerStripCallback(callback: PagerStripCallback) {
        this.callback = callback
    }

    override fun onCreateContentView(context: Context?, inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        val strip = PagerStrip(inflater.context)
        val pager = ViewPager2(inflater.context).apply {
            adapter = object : FragmentStateAdapter(this@MessageFragment) {
                override fun getItemCount() = pages.size
                // Each page class needs a no-argument constructor; the adapter calls it whenever
                // it needs a fresh page.
                override fun createFragment(position: Int) = pages[position].getDeclaredConstructor().newInstance() as Fragment
            }
        }
        // Titles beyond the page count are dropped: 4 titles for 3 pages give 3 tabs.
        strip.setTitles(titles.take(pages.size)) { pager.currentItem = it }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = strip.select(position)
        })
        // Set without animation, so the pager opens straight on the given tab.
        pager.setCurrentItem(index, false)
        // Called once per view creation, with only the strip in the array.
        callback?.onCallback(arrayOf(strip))
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(strip)
            // Height 0 with weight 1 lets the pager take all the height left under the strip.
            addView(pager, LinearLayout.LayoutParams(-1, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A title resource of 0, the value when none was given, leaves the title bar as it is.
        if (titleRes != 0) setTitleText(getString(titleRes))
    }

    companion object {
        private const val KEY_TITLE_RES = "title_res"
        private const val KEY_TITLES = "titles"
        private const val KEY_PAGES = "pages"
        private const val KEY_INDEX = "index"

        @JvmStatic
        fun newInstance(titleRes: Int, titles: Array<String>, pages: Array<Class<*>>, index: Int) = MessageFragment().also {
            it.arguments = Bundle().apply {
                putInt(KEY_TITLE_RES, titleRes); putStringArray(KEY_TITLES, titles); putSerializable(KEY_PAGES, pages); putInt(KEY_INDEX, index)
            }
        }
    }
}
