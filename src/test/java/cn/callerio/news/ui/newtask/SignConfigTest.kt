package cn.callerio.news.ui.newtask

import cn.callerio.news.backend.BackendServer
import cn.callerio.news.network.ApiConfig
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.utils.UserUtil
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The check-in and exchange beans as Gson reads them from the backend's answers. */
@RunWith(RobolectricTestRunner::class)
class SignConfigTest {
    private val server = BackendServer().start().also { ApiConfig.serverUrl = it.url }

    init {
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }
    private val api get() = ApiService.getInstance()

    @After
    fun tearDown() {
        UserUtil.setUserInfo(null)
        server.stop()
        RxAndroidPlugins.reset()
    }

    @Test
    fun signListAndExchangeAreReadFromTheAnswers() {
        api.sendSmsCode("13800000101", "register", "sms", "0").blockingFirst()
        UserUtil.setUserInfo(api.loginByMobile("13800000101", null, server.lastCode("13800000101"), null, null).blockingFirst().items)

        val before = api.getNewSignList().blockingFirst().items
        assertEquals(7, before.signDays.size)
        assertEquals(listOf(1, 0), before.signDays.take(2).map { it.today })
        assertEquals(0, before.signed)
        assertEquals("sign", before.buttonSign?.reward_action)

        assertEquals(1, api.exchangeScore().blockingFirst().items.status)
        api.getTaskReward("sign").blockingFirst()
        val after = api.getNewSignList().blockingFirst().items
        assertEquals(1, after.signed)
        assertEquals(2, after.signDays[0].status)

        val exchange = api.exchangeScore().blockingFirst().items
        assertEquals(0, exchange.status)
        assertEquals(0.01, exchange.money, 1e-9)
    }
}
