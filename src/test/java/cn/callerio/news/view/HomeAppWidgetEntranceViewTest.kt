/*
 * Sets the view as an activity's whole content. It checks that the entrance child, reached through
 * the view's binding, is visible and on screen by default.
 */
package cn.callerio.news.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeAppWidgetEntranceViewTest {

    @Test
    fun entranceShows() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = HomeAppWidgetEntranceView(activity)
        activity.setContentView(view)
        // isShown needs the view and every ancestor to be visible and attached. The next line
        // checks the child's own flag alone.
        assertTrue(view.binding.entranceView.isShown)
        assertEquals(View.VISIBLE, view.binding.entranceView.visibility)
    }
}
