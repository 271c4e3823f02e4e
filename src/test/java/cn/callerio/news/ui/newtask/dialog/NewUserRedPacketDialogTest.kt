package cn.callerio.news.ui.newtask.dialog

import android.animation.ObjectAnimator
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.ui.splash.helper.SplashHelper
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

/** The new-user red packet, as home offers it: claimed once, told of by a banner that slides down and back up. */
@RunWith(RobolectricTestRunner::class)
class NewUserRedPacketDialogTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun claimsTheRedPacketAndSlidesTheBanner() {
        backend.login("13800000301")
        SplashHelper.initAppConfig(false)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var closed = false
        NewUserRedPacketHelper.check(activity) { NewUserRedPacketDialog.show(activity) { closed = true } }
        val dialog = ShadowDialog.getLatestDialog() as BaseDialog
        fun text(id: Int) = dialog.findViewById<TextView>(id).text.toString()
        assertEquals("再领一个", text(R.id.actionButton))
        // The packet's amount shows before it is opened.
        assertEquals("0.30", text(R.id.amountText))
        // The whole dialog is the button.
        val root = dialog.findViewById<View>(R.id.card).parent as View

        root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("恭喜获得现金打款", "0.30元收款成功，可提现至微信"), listOf(text(R.id.titleText), text(R.id.notificationText)))
        // The banner's slide: from above the screen down to its place, and back up.
        val banner = dialog.findViewById<View>(R.id.notification)
        val slide = dialog.animators.single() as ObjectAnimator
        assertTrue(slide.target === banner)
        slide.setCurrentFraction(0.5f)
        assertEquals(0f, banner.translationY, 0f)
        slide.setCurrentFraction(1f)
        assertTrue(banner.translationY < 0f)

        // Claimed once: the button now only closes the dialog.
        assertEquals("继续看文章领20元", text(R.id.actionButton))
        root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertTrue(closed)
    }
}
