package cn.callerio.news.ui.usercenter.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import cn.callerio.news.R
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.utils.UserUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BindPhoneActivityTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aWechatUserBindsAPhoneWithTheSmsCode() {
        UserUtil.setUserInfo(backend.api.wxLogin("wx-bind").blockingFirst().items)
        assertFalse(UserUtil.getUser().isBindPhone())
        val mobile = "13900002222"

        val first = Robolectric.buildActivity(BindPhoneFirstActivity::class.java).setup().get()
        first.findViewById<EditText>(R.id.et_phone).setText(mobile)
        first.findViewById<View>(R.id.tv_get_code).performClick()
        val next = shadowOf(first).nextStartedActivityForResult
        assertEquals(100, next.requestCode)

        val second = Robolectric.buildActivity(BindPhoneNextActivity::class.java, next.intent).setup().get()
        val code = backend.server.lastCode(mobile)!!
        listOf(R.id.et_code1, R.id.et_code2, R.id.et_code3, R.id.et_code4).forEachIndexed { i, id ->
            second.findViewById<EditText>(id).setText(code[i].toString())
        }
        assertTrue(second.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(second).resultCode)
        assertTrue(UserUtil.getUser().isBindPhone())
        assertEquals(mobile, UserUtil.getUser().mobile)
    }
}
