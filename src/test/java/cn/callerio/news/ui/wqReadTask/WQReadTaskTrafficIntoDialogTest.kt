/*
 * Covers the two read-task entry dialogs. Source 0 is the task center and source 1 is leaving the
 * withdrawal. With source 0 the WQ dialog shows, closes itself within 3 seconds and opens
 * WQWebViewActivity at the backend url plus "browse/wq_task". After that, neither dialog shows
 * again for source 0. With source 1 the Xh dialog shows and opens "browse/xh_task", and the WQ
 * dialog then stays hidden for source 1.
 */
package cn.callerio.news.ui.wqReadTask

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.ui.xhReadTask.XhReadTaskTrafficIntoDialog
import com.calmeno.news.wqReadTask.WQWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WQReadTaskTrafficIntoDialogTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.stop()

    /**
     * Idles first, so a dialog that is posted rather than shown at once still counts. A null
     * latest dialog counts as not shown.
     */
    private fun shown(): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog()?.isShowing == true
    }

    @Test
    fun showsOnceADayFromTheTaskCenterThenJumpsToTheReadTask() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        WQReadTaskTrafficIntoDialog.tryShowDialog(activity, 0)
        assertTrue(shown())
        // Three seconds with no tap are enough for the dialog to close itself and start the read
        // page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WQWebViewActivity::class.java.name, page.component?.className)
        assertEquals(backend.server.url + "browse/wq_task", page.getStringExtra("NEWS_URL"))

        // reset clears the dialogs Robolectric has recorded. A null latest dialog afterwards
        // therefore proves that neither call below showed one.
        ShadowDialog.reset()
        WQReadTaskTrafficIntoDialog.tryShowDialog(activity, 0)
        // The Xh dialog also stays hidden for source 0 once the WQ one has been shown.
        XhReadTaskTrafficIntoDialog.tryShowDialog(activity, 0)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun showsOnceEverOnLeavingTheWithdrawal() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        XhReadTaskTrafficIntoDialog.tryShowDialog(activity, 1)
        assertTrue(shown())
        // Waited out rather than tapped: a tap goes through NClick, whose last tap outlives the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The Xh dialog opens its own path, "browse/xh_task", on the same backend.
        assertEquals(backend.server.url + "browse/xh_task", shadowOf(activity).nextStartedActivity.getStringExtra("NEWS_URL"))

        ShadowDialog.reset()
        WQReadTaskTrafficIntoDialog.tryShowDialog(activity, 1)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
