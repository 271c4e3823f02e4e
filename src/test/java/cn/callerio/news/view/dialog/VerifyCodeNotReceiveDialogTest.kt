/*
 * Runs VerifyCodeNotReceiveDialog twice in one Robolectric activity, and every result it reports
 * goes into a shared list. The first dialog shows the resend label, so tapping send answers 1 and
 * the dialog closes. The second shows countdown text, so send is ignored and a double tap on skip
 * answers 2 once. The final list must therefore be exactly [1, 2], in that order.
 */
package cn.callerio.news.view.dialog

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.callerio.news.R
import cn.callerio.news.ui.homearticle.articledetail.callback.ResultCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VerifyCodeNotReceiveDialogTest {

    @Test
    fun resendAndSkipAnswerOneAndTwo() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = mutableListOf<Int>()
        val callback = object : ResultCallback<Int> {
            override fun onResult(value: Int) { results.add(value) }
            override fun onError(message: String) {}
        }
        // The label comes from the same string resource the dialog is given, so the first dialog
        // is in its resend state rather than its countdown state.
        val resend = activity.getString(R.string.re_send)

        val first = VerifyCodeNotReceiveDialog(activity)
        first.showVerifyDialog(callback, "1", resend)
        first.findViewById<TextView>(R.id.tvSend).performClick()
        // Idling the main looper for a second runs any delayed or posted work from the tap before
        // isShowing is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(first.isShowing)

        val second = VerifyCodeNotReceiveDialog(activity)
        // While the countdown text shows, the send button does nothing.
        second.showVerifyDialog(callback, "1", "60s")
        second.findViewById<TextView>(R.id.tvSend).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        second.findViewById<TextView>(R.id.tvSkip).performClick()
        // A second tap within half a second is taken for the same one.
        second.findViewById<TextView>(R.id.tvSkip).performClick()
        // Drains what the skip taps posted, so the callback and dismissal have run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()

        // One entry per dialog: the ignored send tap and the second skip tap add nothing.
        assertEquals(listOf(1, 2), results)
        assertFalse(second.isShowing)
    }
}
