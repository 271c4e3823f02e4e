package cn.callerio.news

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.callerio.news.backend.BackendServer
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.network.ApiConfig
import cn.callerio.news.ui.taskcenter.dialog.MaterialTrialDialog
import cn.callerio.news.utils.UserUtil
import com.youth.mob.MobTestSupport
import com.youth.mob.basic.media.listFlow.activity.MobListFlowRewardActivity
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** What the start does as a user: log in through WeChat by taps, wait on a timed page, and install the task center's app. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val backend = BackendServer().start().also { ApiConfig.serverUrl = it.url }
    private val host = AppHost()
    // The ad module's own server, as the start runs it: the splash ad waits for the ad platform's start-up.
    private val ads = MobTestSupport.startServer()

    @After
    fun tearDown() {
        host.closeDialogs()
        UserUtil.setUserInfo(null)
        RxJavaPlugins.setErrorHandler(null)
        backend.stop()
        ads.stop()
    }

    /** Starts the app and logs WeChat's user [code] in by taps, as the README's start does; home is left showing. */
    private fun logInThroughWeChat(code: String) {
        val wechat = WeChat().install()
        host.otherApps = wechat
        host.launch(Intent(Intent.ACTION_MAIN))
        host.tap("splash_agree")
        // The splash ad comes first, as the start waits for it.
        host.settle(1000)
        wechat.signIn(code)
        host.tap("login_button")
        host.tap("confirm_ok")
        host.settle(500)
        host.tap("update_cancel")
    }

    @Test
    fun weChatUserLogsInByTapsAndShowsOnTheMineTab() {
        // The guest's requests that come after the login are answered as the user's: none fails unhandled.
        val unhandled = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { unhandled += it }
        logInThroughWeChat("alice")
        host.tap("rl_tab_mine")

        assertTrue(UserUtil.isLogin())
        assertEquals(UserUtil.getUser().nickname, (host.find("mine_user_name") as TextView).text.toString())
        assertEquals(listOf<Throwable>(), unhandled)
    }

    @Test
    fun aWaitLetsTheRewardPageCountdownEnd() {
        val server = MobTestSupport.startServer()
        try {
            MobTestSupport.initialize()
            server.insertPosition("mixed", "GM" to "ListFlow", mixed = true)
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            BaseMobMediaDialog(activity).requestMobMixedMedia("scene", "mixed", true) { _, _, _ -> }
            host.settle(1500)
            val page = host.top() as MobListFlowRewardActivity
            // The trial offer that pauses the countdown is declined.
            page.findViewById<View>(com.youth.mob.basic.R.id.trialBrowse).findViewById<View>(com.youth.mob.basic.R.id.proceed).performClick()
            host.settle(16000)

            assertEquals("奖励已领取", (host.find("tooltip") as TextView).text.toString())
        } finally {
            server.stop()
        }
    }

    @Test
    fun theInstallTaskPaysOnceTheAppIsInstalledThenOffersItsTrial() {
        logInThroughWeChat("bob")
        host.tap("rl_tab_welfare")
        // The new user's red packet and the sign-in come first, over the coin guide; a tap takes the guide down.
        host.tap("actionButton")
        host.back()
        host.tap("guideMaskView")
        host.tap("closeBtn")
        host.tap("closeButton")
        host.tap("ll_tab_home")
        host.tap("rl_tab_welfare")
        fun offers() = ShadowDialog.getShownDialogs().filter { it is MaterialTrialDialog && it.isShowing }
            .map { it.findViewById<TextView>(R.id.desc).text.toString() }
        fun afterSeconds(seconds: Long): String {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
            host.settle(500)
            return (host.find("rewardAmount") as TextView).text.toString()
        }
        assertEquals(listOf("安装应用即得300金币"), offers())

        host.tap("action")
        Start.install("cn.callerio.trial")
        assertEquals("+300金币", afterSeconds(6))
        host.tap("rewardClose")
        assertEquals(listOf("打开应用试玩30秒，得300金币"), offers())
        host.tap("action")
        assertEquals("+300金币", afterSeconds(31))
        assertEquals(listOf<String>(), offers())
    }
}
