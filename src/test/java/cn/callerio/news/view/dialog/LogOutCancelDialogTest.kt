/*
 * Opens LogOutCancelDialog for a request id and taps submit, which asks the backend to cancel that
 * request. The backend's refusal shows as a toast and closes the dialog.
 */
package cn.callerio.news.view.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LogOutCancelDialogTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun submitAsksTheBackendAndReportsItsAnswer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The backend holds no request under this id.
        val dialog = LogOutCancelDialog(activity, "no-such-request")
        dialog.showPopup()
        assertTrue(dialog.isShowing)

        dialog.binding.submit.performClick()
        // Idling delivers the backend's answer on the main thread before the toast and dialog are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The backend holds no deletion request under this id, so it refuses.
        assertEquals("取消失败，请联系客服人员", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }
}
