/*
 * Tapping login before agreeing opens a confirm dialog. Confirming it ticks the agreement box but
 * leaves the page open. The page waits for WeChat's reply, which arrives through
 * WXEntryActivity.onResp with ERR_OK and a code. After that the user is logged in and the page
 * finishes.
 */
package cn.callerio.news.ui.usercenter.activity

import android.os.Looper
import android.view.View
import cn.callerio.news.R
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginByWechatActivityTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun agreeingInTheDialogLogsInThroughWechatAndClosesThePage() {
        val page = Robolectric.buildActivity(LoginByWechatActivity::class.java).setup().get()
        page.findViewById<View>(R.id.login_button).performClick()
        // The latest dialog is the agreement prompt that the login button just opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_ok).performClick()
        assertTrue(page.findViewById<View>(R.id.agreement_check).isSelected)
        // Agreeing alone does not finish the page, because no WeChat code has arrived yet.
        assertFalse(page.isFinishing)

        // WeChat answers into the app's entry page with the sign-in code.
        WXEntryActivity().onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-page" })
        // Idling runs the main-thread work the reply queues, so the login has landed before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(UserUtil.isLogin())
        assertTrue(page.isFinishing)
    }
}
