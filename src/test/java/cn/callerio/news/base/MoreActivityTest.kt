/*
 * Checks that MoreActivity hosts a fragment in its content view when started through
 * MoreActivity.startFragment, whether the fragment is given by class with a Bundle or as a ready
 * instance. A plain activity makes the start call, Robolectric records the intent it started, and
 * a MoreActivity is then built from that intent.
 */
package cn.callerio.news.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreActivityTest {

    class PageFragment : Fragment()

    /**
     * Runs start on a bare activity, builds MoreActivity from the next intent that activity
     * started, and returns the fragment found in android.R.id.content, or null if none is there.
     */
    private fun hosted(start: (AppCompatActivity) -> Unit): Fragment? {
        val from = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        start(from)
        val intent = shadowOf(from).nextStartedActivity
        val more = Robolectric.buildActivity(MoreActivity::class.java, intent).setup().get()
        return more.supportFragmentManager.findFragmentById(android.R.id.content)
    }

    @Test
    fun hostsAFragmentGivenByClassWithItsBundleOrAsAnInstance() {
        val fromClass = hosted { MoreActivity.startFragment(it, PageFragment::class.java, Bundle().apply { putString("title", "设置") }) }
        assertTrue(fromClass is PageFragment)
        assertEquals("设置", fromClass!!.requireArguments().getString("title"))

        val instance = PageFragment()
        // assertSame shows that the very instance passed in is hosted, not a new one made from its
        // class.
        assertSame(instance, hosted { MoreActivity.startFragment(it, instance) })
    }
}
