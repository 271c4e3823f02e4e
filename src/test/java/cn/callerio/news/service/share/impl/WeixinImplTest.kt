/*
 * Shares an article through the WeChat sharer from ShareManager in a bare Robolectric activity
 * where nothing is installed for WeChat. It checks that success is never reported and that a
 * system chooser carrying the article's title and link is started instead.
 */
package cn.callerio.news.service.share.impl

import android.app.Activity
import android.content.Intent
import cn.callerio.news.model.Article
import cn.callerio.news.service.share.ShareInfo
import cn.callerio.news.utils.ShareManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeixinImplTest {

    @Test
    fun withoutWeChatTheLinkGoesToTheSystemShareSheet() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val info = ShareInfo(Article().apply { id = "1001"; title = "签到"; url = "http://127.0.0.1/a?id=1001" }, "article", 0, 2, "", null)
        val weixin = ShareManager.getWeChat()
        var ok = false
        weixin.share(activity, 2, info, { ok = true }) { weixin.shareOneKey(activity, 2, info, null) }

        assertFalse(ok)
        assertFalse(weixin.checkShareSuccess())
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent under EXTRA_INTENT, and that intent's text is the
        // title and the url joined by one space.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("签到 http://127.0.0.1/a?id=1001", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
