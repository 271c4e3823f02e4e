/*
 * Hosts HomeFragment in a bare activity and reads the loaded articles from its ArticleAdapter
 * after idling the main looper. The first test counts the first page and its cell types, then
 * scrolls to the last row to pull page 2. The second loads two pages, detaches and reattaches the
 * fragment, and checks that the rebuilt list again opens on the first article.
 */
package cn.callerio.news.ui.homearticle.fragment

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.ui.homearticle.adapter.ArticleAdapter
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.utils.ArticleUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home feed: a page of the backend's articles in each cell type, and the next page once the list is read to its end. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own Backend, which tearDown
     * stops.
     */
    private val backend = Backend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun feedShowsEachCellTypeAndLoadsTheSecondPageAtItsEnd() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment.newInstance()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.home_article_list)
        val adapter = list.adapter as ArticleAdapter
        assertEquals(10, adapter.data.size)
        // Set equality means all three types appear and no other.
        assertEquals(setOf(ArticleUtils.TYPE_SMALL_IMAGE, ArticleUtils.TYPE_THREE_IMAGE, ArticleUtils.TYPE_TOPIC),
            adapter.data.map { ArticleUtils.itemType(it) }.toSet())

        // Read to the end: the load-more row comes into view and asks for page 2.
        list.scrollToPosition(adapter.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        // Page 2 adds four articles after the first ten, so its last one ends the list.
        assertEquals(14, adapter.data.size)
        assertEquals("家里绿植养不活？试试这三招", adapter.data.last().title)
    }

    @Test
    fun aFeedWhoseViewIsMadeAgainStartsFromItsFirstPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HomeFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.home_article_list)
        val firstTitle = (list.adapter as ArticleAdapter).data.first().title
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()

        // Detach and attach destroy and rebuild the view but keep the fragment, so the adapter is
        // looked up again from the new list.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = activity.findViewById<RecyclerView>(R.id.home_article_list).adapter as ArticleAdapter
        assertEquals(firstTitle, adapter.data.first().title)
    }
}
