/*
 * BaseActivity.showLoading shows a LoadingDialog with the given prompt. The dialog cannot be
 * cancelled at first and turns cancelable after LoadingDialog.CANCEL_DELAY_SECONDS; hideLoading
 * then dismisses it. Called with both extra flags false, the dialog stays uncancelable even after
 * ten minutes.
 */
package cn.callerio.news.view.dialog

import android.os.Looper
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoadingDialogTest {

    @Test
    fun loadingShowsItsPromptAndTurnsCancelableAfterTheDelay() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        activity.showLoading("加载中")
        val dialog = ShadowDialog.getLatestDialog() as LoadingDialog
        assertTrue(dialog.isShowing)
        assertEquals("加载中", dialog.findViewById<TextView>(R.id.prompt).text.toString())
        assertFalse(shadowOf(dialog).isCancelable)

        // Idling for exactly the delay runs the scheduled switch to cancelable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(LoadingDialog.CANCEL_DELAY_SECONDS.toLong()))
        assertTrue(shadowOf(dialog).isCancelable)

        activity.hideLoading()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun loadingThatMustNotBeCancelledStaysSo() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // With both flags false, no switch to cancelable is scheduled.
        activity.showLoading("正在获取奖励", false, false)
        val dialog = ShadowDialog.getLatestDialog() as LoadingDialog
        // Ten minutes is far beyond the delay, so any switch would have run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertFalse(shadowOf(dialog).isCancelable)
    }
}
