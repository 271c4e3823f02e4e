/*
 * Opens SearchResultFragment in a MoreActivity with search_text 金币, reaches the child
 * SearchArticleFragment's adapter, waits for results and checks their ids. It then searches a new
 * word on the same fragment and checks that the list is replaced.
 */
package cn.callerio.news.ui.homearticle.fragment

import android.os.Bundle
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.backend.BackendServer
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.network.ApiConfig
import cn.callerio.news.ui.homearticle.adapter.SearchArticleAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchResultFragmentTest {
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    /**
     * Alternates main-looper idling with 20 ms sleeps so work on other threads can post back.
     * After 5 s it gives up without failing and leaves the next assertion to report.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun resultsListTheMatchingArticlesAndANewWordSearchesAgainInPlace() {
        ApiConfig.serverUrl = server.url
        val from = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        MoreActivity.startFragment(from, SearchResultFragment::class.java, Bundle().apply { putString("search_text", "金币") })
        val more = Robolectric.buildActivity(MoreActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // These casts fail unless the fragment sits in android.R.id.content and its child in
        // result_container.
        val result = more.supportFragmentManager.findFragmentById(android.R.id.content) as SearchResultFragment
        val articles = result.childFragmentManager.findFragmentById(R.id.result_container) as SearchArticleFragment
        val adapter = articles.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as SearchArticleAdapter
        val ids = { adapter.data.map { it.id } }
        settle { ids().isNotEmpty() }
        assertEquals(listOf("1001", "1002", "1005"), ids())

        articles.doSearchData("微信")
        // Both conditions keep the wait from ending on the old results or on an empty list in
        // between.
        settle { ids().firstOrNull() != "1001" && ids().isNotEmpty() }
        assertEquals(listOf("1007"), ids())
    }
}
