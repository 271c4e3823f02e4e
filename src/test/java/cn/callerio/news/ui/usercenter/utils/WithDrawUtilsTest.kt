package cn.callerio.news.ui.usercenter.utils

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import cn.callerio.news.backend.BackendServer
import cn.callerio.news.model.RedPacketPayType
import cn.callerio.news.model.ZqModel
import cn.callerio.news.network.ApiConfig
import cn.callerio.news.utils.sputils.YouthSpUtils
import cn.callerio.news.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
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
    private val server = BackendServer().start()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        ApiConfig.serverUrl = server.url
    }

    @After
    fun tearDown() {
        // The signed-in user is kept in memory across tests.
        ZqModel.getLoginModel().logout()
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun wechatAnswers(code: String) {
        WXEntryActivity().onResp(SendAuth.Resp().apply { this.code = code })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bindsWechatOnlyWhenTheAccountMayChange() {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        ZqModel.getLoginModel().wxLogin()
        wechatAnswers("first-wx")
        var bound = 0
        WithDrawUtils.toWechat(RedPacketPayType().apply { edit_next_date = "12月20日后可修改" }) { bound++ }
        assertEquals("12月20日后可修改", ShadowToast.getTextOfLatestToast())

        val payType = RedPacketPayType().apply { isModify = true }
        WithDrawUtils.toWechat(payType) { bound++ }
        wechatAnswers("second-wx")
        assertEquals(1, bound)
        // The backend refuses a WeChat account that another user holds.
        ZqModel.getLoginModel().logout()
        ZqModel.getLoginModel().wxLogin()
        wechatAnswers("third-wx")
        WithDrawUtils.toWechat(payType) { bound++ }
        wechatAnswers("second-wx")
        assertEquals(1, bound)
        assertEquals("保存失败,请输入正确的信息!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun skipWindowAndErrorDialogSources() {
        assertFalse(WithDrawUtils.isSkipBindValid)
        YouthSpUtils.skipBindPhonePeriod.record()
        assertTrue(WithDrawUtils.isSkipBindValid)
        assertTrue(WithDrawUtils.showBindErrorDialog(2))
        assertFalse(WithDrawUtils.showBindErrorDialog(3))
    }
}
