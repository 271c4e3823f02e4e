/*
 * Drives the market-ad activity against the local backend through three flows. In the first, an
 * installed app is tried while the time spent away from the page adds up until the task pays. In
 * the second, a download leads to an install prompt and then to the trial. The third covers the
 * one-time guide, the timeout dialog and the leave prompt. RxJava's computation scheduler is
 * replaced by a TestScheduler, so those timers move only when the test advances them.
 * Robolectric's system clock and main looper drive the lifecycle, dialogs and toasts. JUnit builds
 * a new instance per test, so each test gets a fresh Backend, logs in the same number in setUp and
 * stops it afterwards.
 */
package cn.callerio.news.ui.market

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.callerio.news.R
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.utils.sputils.YouthSpUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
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
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MarketAdActivityTest {
    private val backend = Backend()
    private val clock = TestScheduler()

    @Before
    fun setUp() {
        // Any computation-scheduler timer the activity starts runs on this TestScheduler, so the
        // 901-second advance below fires it at once.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // The guide is off by default, so only the test that sets it true sees it.
        YouthSpUtils.showMarketGuide.set(false)
        backend.login("13800000009")
    }

    @After
    fun tearDown() = backend.stop()

    private fun open() = Robolectric.buildActivity(MarketAdActivity::class.java).setup()

    /**
     * ViewPager2 holds its pages in an inner RecyclerView as its first child; the item view at
     * adapter position 0 is the first task's page, and the !! fails if that holder is not bound
     * yet.
     */
    private fun page(activity: MarketAdActivity) =
        (activity.findViewById<ViewPager2>(R.id.marketViewPager).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the first task's app, stays [seconds] in it and comes back. */
    private fun trial(controller: org.robolectric.android.controller.ActivityController<MarketAdActivity>, seconds: Long) {
        page(controller.get()).findViewById<TextView>(R.id.marketTaskAction).performClick()
        // Pause and stop, then a clock jump, then restart and resume together play out leaving for
        // the other app and coming back; the activity measures the advanced gap as trial time.
        controller.pause().stop()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds))
        controller.restart().resume()
        idle()
    }

    @Test
    fun trialTimeAddsUpInSecondsUntilTheTaskPays() {
        // The package is installed with a launcher activity, so the activity sees the app as
        // present and offers the trial rather than a download.
        val pm = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
        pm.installPackage(PackageInfo().apply { packageName = "com.example.weather" })
        val main = ComponentName("com.example.weather", "com.example.weather.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val controller = open()
        idle()
        val page = page(controller.get())
        assertEquals("立即试玩", page.findViewById<TextView>(R.id.marketTaskAction).text)

        // Worked numbers: 10 seconds is too short and a toast says so, yet it still counts,
        // leaving 20; 5 more leaves 15; the final 16 covers the 15 left.
        trial(controller, 10)
        assertEquals("试玩时间太短，无法获取任务奖励！", ShadowToast.getTextOfLatestToast())
        assertEquals("还需试玩20秒", page.findViewById<TextView>(R.id.marketTaskTime).text)
        trial(controller, 5)
        assertEquals("还需试玩15秒", page.findViewById<TextView>(R.id.marketTaskTime).text)
        // The task pays its 300 (a reading float that times over the page pays apart).
        fun score() = ApiService.getInstance().getUserInfo(null).blockingFirst().items.score.toInt()
        val before = score()
        // Because this trial covers the remaining time, the task completes, the button moves on
        // and the score, read straight from the backend, rises by exactly 300.
        trial(controller, 16)
        assertEquals("下一个任务", page(controller.get()).findViewById<TextView>(R.id.marketTaskAction).text)
        assertEquals(before + 300, score())
    }

    @Test
    fun downloadsInstallsThenOffersTheTrial() {
        val controller = open()
        idle()
        val action = { page(controller.get()).findViewById<TextView>(R.id.marketTaskAction) }
        assertEquals("立即下载", action().text)
        action().performClick()
        // The loop sleeps and idles the main looper in 50 ms rounds for at most 10 seconds of wall
        // time until a dialog is showing.
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < deadline) { Thread.sleep(50); idle() }
        assertEquals("立即安装", action().text)
        // Confirming the dialog starts a VIEW intent typed as an APK archive, which is the
        // platform's package-install request.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.navDialogConfirm).performClick()
        idle()
        val install = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)

        // Once the package is installed, six seconds of looper time let the activity see it, toast
        // the success message and switch the button to the trial.
        shadowOf(controller.get().packageManager).installPackage(PackageInfo().apply { packageName = "com.example.weather" })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals("天气通安装成功啦~\n请返回现金赚点击立即试玩开始任务！", ShadowToast.getTextOfLatestToast())
        assertEquals("立即试玩", action().text)
    }

    @Test
    fun guidesOnceThenBackAsksToStayAndTheTimeoutOffersNewTasks() {
        YouthSpUtils.showMarketGuide.set(true)
        val controller = open()
        // 300 ms of looper time lets the guide appear; showing it clears the flag, so the guide is
        // shown only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val activity = controller.get()
        assertEquals("300金币", activity.findViewById<TextView>(R.id.marketGuideCount).text)
        assertEquals(false, YouthSpUtils.showMarketGuide.get())
        // The TestScheduler advance fires the activity's timeout; confirming its dialog loads a
        // pager with three tasks.
        clock.advanceTimeBy(901, TimeUnit.SECONDS)
        idle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.navDialogConfirm).performClick()
        idle()
        assertEquals(3, (activity.findViewById<ViewPager2>(R.id.marketViewPager).adapter!!).itemCount)

        // Back while a trial is unfinished opens a stay dialog naming 30 seconds and 300 coins;
        // its cancel button is the one that leaves and finishes the activity.
        activity.onBackPressed()
        idle()
        val detain = ShadowDialog.getLatestDialog()
        assertEquals("再试玩30秒即可获得300金币，确定离开吗？", detain.findViewById<TextView>(R.id.navDialogMessage).text)
        detain.findViewById<TextView>(R.id.navDialogCancel).performClick()
        assertTrue(activity.isFinishing)
    }
}
