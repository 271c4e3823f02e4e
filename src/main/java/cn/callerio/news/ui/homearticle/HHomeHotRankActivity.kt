/*
 * Lists the hot words held by HotSearchHelper in a RecyclerView of HotsearchAdapter rows, under
 * the title 热榜. A tap opens SearchResultFragment for that word with is_hot set.
 */
package cn.callerio.news.ui.homearticle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.ui.homearticle.fragment.SearchResultFragment
import cn.callerio.news.ui.homearticle.helper.HotRankFromType
import cn.callerio.news.ui.homearticle.helper.HotSearchHelper

/** The hot rank: the hot words, most searched first; a tap searches the word as a hot search. */
class HHomeHotRankActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = HotsearchAdapter()
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        })
        title = "热榜"
        // The helper's list is copied into a new ArrayList, so the adapter works on its own list
        // rather than the helper's.
        adapter.setNewInstance(ArrayList(HotSearchHelper.getInstance().getHotSearchList()))
        adapter.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            // getItem(position) gives the tapped row's HotSearchInfo. Its word, not the display
            // name the row shows, is what gets searched.
            bundle.putString("search_text", adapter.getItem(position).word)
            bundle.putBoolean("is_hot", true)
            MoreActivity.startFragment(this, SearchResultFragment::class.java, bundle)
        }
    }

    companion object {
        /** [tab] is the tab of the opener's pager, kept for the rank's own tabs. */
        @JvmStatic
        fun launch(context: Context, from: HotRankFromType, tab: Int) {
            // The from type is passed as its enum name.
            context.startActivity(Intent(context, HHomeHotRankActivity::class.java)
                    .putExtra("from", from.name).putExtra("tab", tab))
        }

        /**
         * Opens the rank at tab 0.
         */
        @JvmStatic
        fun start(activity: Activity, from: HotRankFromType) = launch(activity, from, 0)
    }
}
