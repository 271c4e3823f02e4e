package cn.callerio.news

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import cn.callerio.news.backend.BackendServer
import cn.callerio.news.network.ApiConfig
import cn.callerio.news.service.webview.X5WebViewFragment
import cn.callerio.news.ui.taskcenter.dialog.MaterialTrialDialog
import cn.callerio.news.utils.UserUtil
import com.youth.mob.MobTestSupport
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** What the start does as a user: pick a reason in a popup, tap an episode's number, open the app from a WeChat card (logging in for one that asks), log in through WeChat by taps, and install the task center's app. */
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

    /** Starts the app as a new user with the start's pauses, as the README's example does (the login page and the update offer closed); home is left showing. */
    private fun startAsANewUser(): WeChat {
        val wechat = WeChat().install()
        host.otherApps = wechat
        host.launch(Intent(Intent.ACTION_MAIN))
        host.tap("splash_agree")
        host.settle(1000)
        host.back()
        host.settle(500)
        host.tap("update_cancel")
        return wechat
    }

    @Test
    fun weChatUserLogsInByTapsAndShowsOnTheMineTab() {
        // The guest's requests that come after the login are answered as the user's: none fails unhandled.
        val unhandled = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { unhandled += it }
        logInThroughWeChat("alice")
        // The new user's red packet and the sign-in come up first.
        host.back()
        host.back()
        host.tap("rl_tab_mine")

        assertTrue(UserUtil.isLogin())
        assertEquals(UserUtil.getUser().nickname, (host.find("mine_user_name") as TextView).text.toString())
        assertEquals(listOf<Throwable>(), unhandled)
    }

    @Test
    fun aReasonPickedInTheFeedsPopupRemovesTheArticle() {
        startAsANewUser()
        assertTrue(host.screen().contains("每天签到七天，金币翻倍领"))
        host.tap("delete2#1")
        host.tap("看过了")

        assertFalse(host.screen().contains("每天签到七天，金币翻倍领"))
        assertEquals("将减少此类内容推荐", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theEpisodePickersNumberPlaysThatEpisode() {
        startAsANewUser()
        host.tap("rl_tab_drama_video")
        host.tap("短剧1（共11集）")
        host.tap("iv_more")
        host.tap("2")

        assertEquals("《短剧1》· 第2集", (host.find("tv_title") as TextView).text.toString())
    }

    @Test
    fun aCardSharedIntoWeChatOpensItsPage() {
        startAsANewUser().openApp("""{"action":10,"content":"https://news.invalid/"}""")
        host.settle(500)

        val page = host.top()!!.intent
        assertEquals(X5WebViewFragment::class.java, page.getSerializableExtra("more_fragment_class"))
        assertEquals("https://news.invalid/", page.getBundleExtra("more_fragment_args")!!.getString("url"))
    }

    @Test
    fun aCardThatNeedsALoginAtLaunchOpensItsPageOnceLoggedIn() {
        val wechat = startAsANewUser()
        host.back()
        host.back()
        // The app is closed: the card's question stays over the launcher until it is answered.
        wechat.openApp("""{"action":10,"login_require":1,"content":"https://news.invalid/"}""")
        host.settle(500)
        host.tap("前往")
        wechat.signIn("carol")
        host.settle(500)

        assertEquals("https://news.invalid/", host.top()!!.intent.getBundleExtra("more_fragment_args")!!.getString("url"))
    }

    @Test
    fun theInstallTaskPaysOnceTheAppIsInstalledThenOffersItsTrial() {
        logInThroughWeChat("bob")
        // The new user's red packet (taken, its button opens the task tab) and the sign-in come first, over the
        // coin guide; a tap takes the guide down.
        host.tap("actionButton")
        host.tap("actionButton")
        host.tap("closeBtn")
        host.tap("guideMaskView")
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
