/*
 * Drives WithDrawUtils.toWechat through simulated WeChat replies. A pay type carrying only
 * edit_next_date just shows that text as a toast. One with isModify starts WeChat auth and calls
 * the callback once the new code binds. Binding a WeChat account that another user already holds
 * fails with a toast and no callback. The second test covers the skip-bind window and which error
 * sources show a dialog.
 */
package cn.callerio.news.ui.usercenter.utils

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import cn.callerio.news.model.RedPacketPayType
import cn.callerio.news.model.ZqModel
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.utils.sputils.YouthSpUtils
import cn.callerio.news.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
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
class WithDrawUtilsTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.stop()

    /**
     * Only the code is set; errCode keeps its default. Idling then runs whatever the reply starts
     * on the main thread.
     */
    private fun wechatAnswers(code: String) {
        WXEntryActivity().onResp(SendAuth.Resp().apply { this.code = code })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bindsWechatOnlyWhenTheAccountMayChange() {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        ZqModel.getLoginModel().wxLogin()
        // This first reply logs in a user who holds "first-wx".
        wechatAnswers("first-wx")
        var bound = 0
        // Without isModify, only the toast appears and the callback is not called, so bound stays
        // 0.
        WithDrawUtils.toWechat(RedPacketPayType().apply { edit_next_date = "12月20日后可修改" }) { bound++ }
        assertEquals("12月20日后可修改", ShadowToast.getTextOfLatestToast())

        val payType = RedPacketPayType().apply { isModify = true }
        WithDrawUtils.toWechat(payType) { bound++ }
        wechatAnswers("second-wx")
        // The second reply binds "second-wx", which raises bound to 1.
        assertEquals(1, bound)
        // The backend refuses a WeChat account that another user holds.
        ZqModel.getLoginModel().logout()
        ZqModel.getLoginModel().wxLogin()
        // This logs in a new user who holds "third-wx".
        wechatAnswers("third-wx")
        WithDrawUtils.toWechat(payType) { bound++ }
        // "second-wx" now belongs to the first user, so the backend refuses and bound stays at 1.
        wechatAnswers("second-wx")
        assertEquals(1, bound)
        assertEquals("保存失败,请输入正确的信息!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun skipWindowAndErrorDialogSources() {
        assertFalse(WithDrawUtils.isSkipBindValid)
        // Recording the skip period is what opens the window.
        YouthSpUtils.skipBindPhonePeriod.record()
        assertTrue(WithDrawUtils.isSkipBindValid)
        // Source 2 shows the error dialog, while source 3 does not.
        assertTrue(WithDrawUtils.showBindErrorDialog(2))
        assertFalse(WithDrawUtils.showBindErrorDialog(3))
    }
}
