/*
 * Shows the sign-share dialog with a config offering one article whose URL points at the test
 * backend's detail page. It checks that the article title appears in the dialog. It also checks
 * that a click runs the unlock callback once and leaves the dialog closed.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.callerio.news.R
import cn.callerio.news.model.Article
import cn.callerio.news.model.taskcenter.ShareConfig
import cn.callerio.news.service.share.impl.WechatApp
import cn.callerio.news.ui.newtask.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignShareDialogTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun sharingTheOfferedArticleToWechatUnlocksTheRedPacket() {
        backend.login("13500005555")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        WechatApp.install(activity)
        val article = Article().apply { id = "1002"; title = "签到好文"; url = "${backend.server.url}article/detail?id=1002"; money = "0.3" }
        val config = ShareConfig().apply { title = "分享领红包"; desc = "分享一篇文章"; red_packet = "0.5"; list = arrayListOf(article) }
        // Counts how many times the callback runs, so a second run from the same click would fail
        // the check against 1.
        var unlocked = 0
        val dialog = SignShareDialog(activity, config, Runnable { unlocked++ })
        dialog.show()
        assertEquals("签到好文", dialog.findViewById<TextView>(R.id.i).text.toString())

        dialog.findViewById<TextView>(R.id.a).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, unlocked)
        assertFalse(dialog.isShowing)
    }
}
