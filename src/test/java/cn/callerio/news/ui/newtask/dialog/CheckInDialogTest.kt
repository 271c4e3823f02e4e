/*
 * Logs in against the local backend, shows the check-in dialog, taps its sign button, then asks
 * the backend whether today is signed and checks the dialog closed. Backend runs RxJava's io and
 * main schedulers on the calling thread, so blockingFirst returns at once, and idling the main
 * looper runs what the dialog posted.
 */
package cn.callerio.news.ui.newtask.dialog

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.callerio.news.R
import cn.callerio.news.ui.newtask.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CheckInDialogTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun signsTodayAndCloses() {
        backend.login("13800000201")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        CheckInDialog.show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val button = dialog.findViewById<TextView>(R.id.sign2Btn)
        assertEquals("立即签到领100金币", button.text.toString())

        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The signed count comes from the backend, not the screen, so it shows the click reached
        // the server.
        assertEquals(1, backend.api.getNewSignList().blockingFirst().items.signed)
        assertFalse(dialog.isShowing)
    }
}
