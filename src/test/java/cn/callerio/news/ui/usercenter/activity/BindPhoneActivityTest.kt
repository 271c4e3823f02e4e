/*
 * Runs a user who logged in through WeChat, and has no phone yet, through both binding pages
 * against the test backend. The phone page sends an SMS code and opens the code page. The four
 * code boxes are then filled from the code the backend recorded. Both pages close, and the user is
 * left bound to that number.
 */
package cn.callerio.news.ui.usercenter.activity

import android.app.Activity
import cn.callerio.news.AppHost
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.utils.UserUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindPhoneActivityTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aWechatUserBindsAPhoneWithTheSmsCode() {
        // A WeChat login gives a user with no phone, which the next line checks.
        UserUtil.setUserInfo(backend.api.wxLogin("wx-bind").blockingFirst().items)
        assertFalse(UserUtil.getUser().isBindPhone())
        val mobile = "13900002222"

        // The pages run as Android runs them, each started for its result.
        val host = AppHost()
        BindPhoneFirstActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), 1)
        host.settle(100)
        host.text("et_phone", mobile)
        host.tap("tv_get_code")
        assertTrue(host.top() is BindPhoneNextActivity)

        // lastCode reads back the code the backend issued for this number, so no real SMS is
        // needed.
        val code = backend.server.lastCode(mobile)!!
        // One digit goes into each box. No submit tap follows: filling the last box is enough for
        // the pages to close.
        listOf("et_code1", "et_code2", "et_code3", "et_code4").forEachIndexed { i, id -> host.text(id, code[i].toString()) }
        // The code page closes with its result, and the phone page closes on it.
        assertNull(host.top())
        assertTrue(UserUtil.getUser().isBindPhone())
        assertEquals(mobile, UserUtil.getUser().mobile)
    }
}
