/*
 * Builds three articles that differ only in images or item_type and passes each through
 * getItemViewType, onCreateViewHolder and onBindViewHolder as a RecyclerView would. One thumbUrl
 * picks the small-image cell, three extra urls pick the three-image cell, and item_type 4 picks
 * the topic cell.
 */
package cn.callerio.news.ui.homearticle.adapter

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.model.Article
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArticleAdapterTest {

    @Test
    fun eachArticleGetsTheCellOfItsImagesOrTopicType() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = mutableListOf(
                Article().apply { id = "1"; title = "一张图"; thumbUrl = "a.png" },
                Article().apply { id = "2"; title = "三张图"; extra = arrayListOf("a.png", "b.png", "c.png") },
                Article().apply { id = "3"; title = "专题"; item_type = 4 })
        val adapter = ArticleAdapter(list)
        val parent = FrameLayout(activity)
        // The plain FrameLayout parent only supplies a context and layout params, and binding
        // right after creation fills the title checked below.
        val holders = list.indices.map { i ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) }
        }
        assertTrue(holders[0] is SmallImageViewHolder)
        assertTrue(holders[1] is ThreeImageViewHolder)
        assertTrue(holders[2] is TopicViewHolder)
        assertEquals("一张图", holders[0].itemView.findViewById<TextView>(R.id.title).text.toString())
    }
}
