/*
 * Sets a password for a number on the test backend, then logs in on the phone page. The wrong
 * password shows the "wrong password" toast and leaves the user logged out. The right one logs the
 * user in with that mobile and finishes the page.
 */
package cn.callerio.news.ui.usercenter.activity

import android.view.View
import android.widget.EditText
import cn.callerio.news.R
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.utils.EncryptUtils
import cn.callerio.news.utils.UserUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginByPhoneActivityTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun phoneAndPasswordLogTheUserInAfterAWrongPassword() {
        val mobile = "13800001111"
        // The user set the password with a code, as the set-password page does.
        backend.api.sendSmsCode(mobile, "reset", "sms", null).blockingFirst()
        // The hash is the MD5 of the password's SHA followed by "ldfs" and "youth". The page must
        // build the same string from the typed password, or the later right-password login would
        // also fail.
        val hashed = EncryptUtils.getMD5(EncryptUtils.encryptToSHA("secret1") + "ldfs" + "youth")
        // Logging in with the reset code and the hash stores this password for the number on the
        // backend.
        backend.api.loginByMobile(mobile, hashed, backend.server.lastCode(mobile), null, null).blockingFirst()

        val page = Robolectric.buildActivity(LoginByPhoneActivity::class.java).setup().get()
        page.findViewById<EditText>(R.id.et_phone).setText(mobile)
        val password = page.findViewById<EditText>(R.id.et_password)
        password.setText("secret0")
        // The agreement box is ticked once, before the first tap, and it stays ticked for the
        // second attempt.
        page.findViewById<View>(R.id.agreement_check).performClick()
        page.findViewById<View>(R.id.tv_login).performClick()
        assertEquals("密码不正确", ShadowToast.getTextOfLatestToast())
        assertFalse(UserUtil.isLogin())

        // The same page is reused. Only the password field changes, so the mobile typed earlier
        // still applies.
        password.setText("secret1")
        page.findViewById<View>(R.id.tv_login).performClick()
        assertTrue(UserUtil.isLogin())
        assertEquals(mobile, UserUtil.getUser().mobile)
        assertTrue(page.isFinishing)
    }
}
