/*
 * Drives the login model's WeChat login by handing WXEntryActivity a SendAuth response, as the
 * WeChat app would. A cancelled answer must show a toast and leave the user logged out. An answer
 * carrying a code must log the user in against the backend, set wx_status to 1, post one
 * ConfigRefreshEvent and call onSuccess.
 */
package cn.callerio.news.model.login

import android.os.Looper
import cn.callerio.news.basic.event.ConfigRefreshEvent
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.model.ZqModel
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginModelTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.stop()

    /** WeChat's answer, as the WeChat app would hand it to the app's entry page. */
    private fun wechatAnswers(code: String?) {
        WXEntryActivity().onResp(SendAuth.Resp().apply {
            // A null code stands for the user cancelling; any given code is sent as a successful
            // answer.
            errCode = if (code == null) BaseResp.ErrCode.ERR_USER_CANCEL else BaseResp.ErrCode.ERR_OK
            this.code = code
        })
        // Idling delivers the work posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun wechatCodeLogsTheUserInAndTellsTheApp() {
        var events = 0
        EventBus.getInstance().subscribe(ConfigRefreshEvent::class.java) { events++ }
        var success = false
        ZqModel.getLoginModel().wxLogin(object : AbLoginCallBack() {
            override fun onSuccess() { success = true }
        })
        wechatAnswers(null)
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast())
        assertFalse(UserUtil.isLogin())

        // No callback is passed on this call, yet success must become true, so the callback from
        // the first, cancelled call is the one told.
        ZqModel.getLoginModel().wxLogin()
        wechatAnswers("wx-code-1")
        assertTrue(UserUtil.isLogin())
        assertEquals(1, UserUtil.getUser().wx_status)
        // Exactly one event: the cancelled attempt must post none.
        assertEquals(1, events)
        assertTrue(success)
    }
}
