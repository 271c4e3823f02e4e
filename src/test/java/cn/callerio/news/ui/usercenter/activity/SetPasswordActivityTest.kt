/*
 * Opens the set-password page for a number passed in the "mobile" extra. A five-character password
 * is refused with the length toast. With the code fetched from the backend and a six-character
 * password, the submit succeeds and the page finishes. A password login using the matching hash
 * then returns the same mobile, which shows the page stored the password.
 */
package cn.callerio.news.ui.usercenter.activity

import android.content.Intent
import android.widget.EditText
import cn.callerio.news.R
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.utils.EncryptUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SetPasswordActivityTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun codeSetsThePasswordThatThePasswordLoginSends() {
        // The page takes its number only from the "mobile" extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity::class.java).putExtra("mobile", "13800000001")
        val page = Robolectric.buildActivity(SetPasswordActivity::class.java, intent).setup().get()
        page.findViewById<EditText>(R.id.et_password).setText("12345")
        page.findViewById<android.view.View>(R.id.tv_submit).performClick()
        // "12345" has 5 characters, below the 6 to 20 range, so the submit stops before any
        // request.
        assertEquals("密码为6-20位", ShadowToast.getTextOfLatestToast())

        // The code as the SMS brings it.
        val code = ApiService.getInstance().sendSmsCode("13800000001", "reset", "sms", "1").blockingFirst().items!!["code"]
        page.findViewById<EditText>(R.id.et_code).setText(code)
        // "secret1" has 7 characters, within the 6 to 20 range.
        page.findViewById<EditText>(R.id.et_password).setText("secret1")
        page.findViewById<android.view.View>(R.id.tv_submit).performClick()
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
        // This is the same hash the phone login sends: the MD5 of the SHA followed by "ldfsyouth".
        val hash = EncryptUtils.getMD5(EncryptUtils.encryptToSHA("secret1") + "ldfsyouth")
        // No SMS code is passed here, so the login can only succeed through the password the page
        // set.
        assertEquals("13800000001", ApiService.getInstance().loginByMobile("13800000001", hash, null, null, null).blockingFirst().items!!.mobile)
    }
}
