/*
 * Checks DialogManager's queue of BaseDialogs on one activity. A second ordinary dialog waits
 * hidden until the first is dismissed, and the registered listener hears each dialog as it shows.
 * The manager's count grows by each queued dialog and falls back once all are dismissed. An
 * overlay dialog shows at once over the one already showing.
 */
package cn.callerio.news.basic.base

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogManagerTest {

    /**
     * Smallest BaseDialog that can show, with an empty FrameLayout as its view; overlay sets what
     * isOverlay answers, which changes whether show waits in the queue.
     */
    private class TestDialog(activity: AppCompatActivity, private val overlay: Boolean = false) : BaseDialog(activity) {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            initDialog(android.widget.FrameLayout(context))
        }
        override fun isOverlay() = overlay
    }

    @Test
    fun queuedDialogsShowOneAfterAnother() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val first = TestDialog(activity)
        val second = TestDialog(activity)
        val shown = mutableListOf<DialogEvent>()
        // Read first because the count is global, so only the change from this value is checked.
        val before = DialogManager.count()
        DialogManager.register(activity.lifecycle, DialogShowListener { shown.add(it) })

        first.show()
        second.show()
        assertTrue(first.isShowing)
        assertFalse(second.isShowing)
        // Both dialogs are counted, the hidden queued one too: before + 2.
        assertEquals(before + 2, DialogManager.count())

        first.dismiss()
        // Runs the main looper's posted work so the queued dialog gets its turn before second is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(second.isShowing)
        // Each dialog is itself the DialogEvent passed to the listener, in the order the dialogs
        // showed.
        assertEquals(listOf<DialogEvent>(first, second), shown)
        second.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, DialogManager.count())
    }

    @Test
    fun overlayShowsAtOnceOverTheShowingOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val first = TestDialog(activity)
        val overlay = TestDialog(activity, overlay = true)
        first.show()
        overlay.show()
        assertTrue(first.isShowing)
        assertTrue(overlay.isShowing)
        overlay.dismiss()
        first.dismiss()
        // Idles as in the first test, so the work the dismissals posted runs before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
