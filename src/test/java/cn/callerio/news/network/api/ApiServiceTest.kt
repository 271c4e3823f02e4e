package cn.callerio.news.network.api

import cn.callerio.news.backend.BackendServer
import cn.callerio.news.basic.network.exception.YouthResponseException
import cn.callerio.news.network.ApiConfig
import cn.callerio.news.network.Kind
import cn.callerio.news.network.RetrofitException
import cn.callerio.news.network.model.ApiException
import cn.callerio.news.network.model.subscribeResponse
import cn.callerio.news.utils.UserUtil
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {
    private val server = BackendServer().start()
    private val api get() = ApiService.getInstance()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        ApiConfig.serverUrl = server.url
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun login(mobile: String) {
        api.sendSmsCode(mobile, "register", "sms", "0").blockingFirst()
        UserUtil.setUserInfo(api.loginByMobile(mobile, null, server.lastCode(mobile), null, null).blockingFirst().items)
    }

    @Test
    fun signsInOncePerDayAndEarnsCoins() {
        login("13800000001")
        assertEquals("100", api.getTaskReward("sign").blockingFirst().items.score)
        val refused = runCatching { api.getTaskReward("sign").blockingFirst() }.exceptionOrNull()
        assertEquals(200201, (refused as YouthResponseException).errorCode)
        assertEquals("100", api.getUserInfo(null).blockingFirst().items.score)
    }

    @Test
    fun failuresReachTheErrorBranch() {
        login("13800000002")
        val stale = UserUtil.getUser()
        login("13800000002")
        UserUtil.setUserInfo(stale)
        var error: ApiException? = null
        api.getNewSignList().subscribeResponse(onError = { error = it })
        assertEquals(199998, error?.code)

        server.stop()
        val down = runCatching { api.checkVersion().blockingFirst() }.exceptionOrNull()
        assertTrue(down is RetrofitException && down.kind == Kind.NETWORK)
    }
}
