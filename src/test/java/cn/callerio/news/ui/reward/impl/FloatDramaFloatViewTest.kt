package cn.callerio.news.ui.reward.impl

import android.app.Activity
import cn.callerio.news.backend.BackendServer
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.network.ApiConfig
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.homearticle.dialog.LoginTipsDialog
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.utils.sputils.YouthSpUtils
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FloatDramaFloatViewTest {
    private val server = BackendServer().start()
    private val api get() = ApiService.getInstance()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        ApiConfig.serverUrl = server.url
        SplashHelper.getConfig().drama_reward_timer_num = 1
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** Runs a timer that has 200 ms left; it counts wall-clock time, so the test waits for it. */
    private fun runTimer(activity: Activity) {
        YouthSpUtils.DRAMA_REWARD_TIME_PERCENT.set(if (UserUtil.isLogin()) 0.8f else 14 / 15f)
        FloatDramaFloatView(activity).also { activity.setContentView(it) }.resumeRewardTimer()
        repeat(10) {
            Thread.sleep(60)
            ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun finishedTimerClaimsTheBonusAndTapOpensMore() {
        val mobile = "13800000031"
        api.sendSmsCode(mobile, "register", "sms", "0").blockingFirst()
        UserUtil.setUserInfo(api.loginByMobile(mobile, null, server.lastCode(mobile), null, null).blockingFirst().items)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        runTimer(activity)
        assertEquals("0.05", api.getBonusComplete("1").blockingFirst().items.total_red)

        FloatDramaFloatView(activity).findViewById<android.view.View>(cn.callerio.news.R.id.click_area).performClick()
        assertEquals(MoreActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun loggedOutTimerAsksForLogin() {
        UserUtil.setUserInfo(null)
        runTimer(Robolectric.buildActivity(Activity::class.java).setup().get())
        assertTrue(ShadowDialog.getLatestDialog() is LoginTipsDialog)
    }
}
