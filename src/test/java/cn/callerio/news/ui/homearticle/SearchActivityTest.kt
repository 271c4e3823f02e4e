/*
 * Opens SearchActivity with a hot_text extra, searches twice through the SearchView, and reads
 * each MoreActivity intent that a search starts. A typed word is searched as typed, and an empty
 * box falls back to the hot text. After a second of main-looper time, the history section shows
 * and holds both words.
 */
package cn.callerio.news.ui.homearticle

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import cn.callerio.news.R
import cn.callerio.news.ui.homearticle.fragment.SearchResultFragment
import cn.callerio.news.ui.homearticle.helper.SearchHistoryHelper
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.view.SearchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun searchesTheTypedWordOrTheHotHintAndKeepsTheHistory() {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchActivity::class.java).putExtra("hot_text", "热词")
        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        val box = activity.findViewById<SearchView>(R.id.sv_search_view)
        // Relies on the SearchView's child order, with 0 the input and 1 the search button. It
        // returns the fragment args, or null when there are none.
        fun search(text: String): Bundle? {
            (box.getChildAt(0) as EditText).setText(text)
            box.getChildAt(1).performClick()
            val page = shadowOf(activity).nextStartedActivity
            assertEquals(SearchResultFragment::class.java, page.getSerializableExtra("more_fragment_class"))
            return page.getBundleExtra("more_fragment_args")
        }
        assertEquals("科技", search("科技")?.getString("search_text"))
        assertEquals("热词", search("")?.getString("search_text"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_search_hository).visibility)
        // Compared as a set, so the order of the history is not checked.
        assertEquals(setOf("热词", "科技"), SearchHistoryHelper.getAll().map { it.word }.toSet())
    }
}
