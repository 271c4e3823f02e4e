package cn.callerio.news.ui.newtask

import cn.callerio.news.backend.BackendServer
import cn.callerio.news.network.ApiConfig
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.utils.UserUtil
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.time.LocalDate

/**
 * The backend stand-in for a test, its requests answered on the calling thread; [login] signs a user in.
 * Its day stays the one the test began on, so a test that runs over midnight keeps today's counts.
 */
class Backend {
    val server = BackendServer().start().also { ApiConfig.serverUrl = it.url; LocalDate.now().let { day -> it.clock = { day } } }
    val api: ApiService get() = ApiService.getInstance()

    init {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    fun login(mobile: String) {
        api.sendSmsCode(mobile, "register", "sms", "0").blockingFirst()
        UserUtil.setUserInfo(api.loginByMobile(mobile, null, server.lastCode(mobile), null, null).blockingFirst().items)
    }

    fun stop() {
        UserUtil.setUserInfo(null)
        server.clock = java.time.LocalDate::now
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }
}
