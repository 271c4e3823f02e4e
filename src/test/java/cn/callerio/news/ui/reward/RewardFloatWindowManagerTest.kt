package cn.callerio.news.ui.reward

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.callerio.news.AppHost
import cn.callerio.news.R
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.model.event.TaskCenterRewardRefreshEvent
import cn.callerio.news.ui.homearticle.articledetail.ContentCommonActivity
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.ui.reward.impl.RewardScene
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.ui.splash.helper.UserCenterHelper
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.utils.sputils.YouthSpUtils
import cn.callerio.news.window.FloatWindowManager
import com.component.common.core.control.preference.preference.PrefernceUtils
import com.youth.mob.MobTestSupport
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The reward float over a page: its circle fills as the page is read or played, and its reward is paid by the backend. */
@RunWith(RobolectricTestRunner::class)
class RewardFloatWindowManagerTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.stop()

    /** The circle counts wall-clock time, so the test waits it out, running the main looper meanwhile. */
    private fun waitFor(ms: Long) = repeat((ms / 50).toInt()) {
        Thread.sleep(50)
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
    }

    private fun score() = backend.api.getUserInfo(null).blockingFirst().items.score

    @Test
    fun newUserCircleRunsWhileThePageScrollsAndPaysTheBonus() {
        backend.login("13800000401")
        SplashHelper.getAppConfig().new_user_circle_time = 600
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ScrollView(activity).apply { addView(View(activity), ViewGroup.LayoutParams.MATCH_PARENT, 5000) }
        activity.setContentView(page)
        val scene = RewardScene.NewUserScene.homePageScene
        RewardFloatWindowManager.showRewardOnActivity(activity, scene)
        assertTrue(RewardFloatWindowManager.getSharedRewardView().isShown)

        // Nobody reads: the circle stands still.
        waitFor(900)
        assertEquals("", scene.getRed())
        // A scroll runs it for the scene's trigger duration; once full, the bonus is paid.
        page.scrollBy(0, 300)
        // The window tells its scroll listeners as it draws; Robolectric draws nothing, so the test does.
        ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(page.viewTreeObserver)
        waitFor(1200)
        assertEquals("0.05", scene.getRed())
        assertEquals(500, backend.api.getUserInfo(null).blockingFirst().items.red_packet)
    }

    @Test
    fun aRewardsAccountTotalsReachTheUsersAccount() {
        UserCenterHelper.updateUserAccount(500, 20)
        assertEquals(500, UserUtil.getUser().red_packet)
        assertEquals("20", UserUtil.getUser().score)
    }

    @Test
    fun aNewUsersArticleOverHomeHasBothFloatsItsCirclePaysAndItsReadingIsTimed() {
        backend.login("13800000405")
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        PrefernceUtils.setBoolean(0, true)
        // The ad module's own server, as the start runs it: the splash ad waits for the ad platform's start-up, then shows.
        val ads = MobTestSupport.startServer()
        val host = AppHost().launch(Intent(Intent.ACTION_MAIN))
        host.settle(1000)
        host.closeDialogs()
        host.tap("ll_tab_home")
        host.tap("金币怎么换成现金")

        // Home, stopped under the article, keeps its hands off the floats.
        val page = host.top() as ContentCommonActivity
        val circle = RewardFloatWindowManager.getSharedRewardView()
        assertTrue(circle.isShown && circle.rootView === page.window.decorView)
        assertTrue(RewardFloatWindowManager.getWithdrawWindowView().let { it.isShown && it.rootView === page.window.decorView })
        // Read on, the article's circle fills and pays the new-user bonus.
        SplashHelper.getAppConfig().new_user_circle_time = 600
        host.scroll("content_web")
        host.settle(1200)
        host.closeDialogs()
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        assertEquals(500, backend.api.getUserInfo(null).blockingFirst().items.red_packet)
        // The reading float has timed and reported its three checks: the read task's minute.
        assertEquals(1, backend.api.getSignInfo().blockingFirst().items!!.red_packet_task.first { it.title == "阅读文章1分钟" }.status)
        ads.stop()
    }

    @Test
    fun goldenEggAtItsLastCircleIsSmashedByTapAndPaid() {
        backend.login("13800000402")
        YouthSpUtils.REWARD_TIME_DURATION_FOR_EGG.set(400L)
        YouthSpUtils.REWARD_MAX_PROGRESS_FOR_EGG.set(1)
        YouthSpUtils.REWARD_CURRENT_PROGRESS_FOR_EGG.set(1)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val scene = RewardScene.GoldenEggScene("drama", 1, Int.MAX_VALUE)
        RewardFloatWindowManager.showRewardOnActivity(activity, scene)
        RewardFloatWindowManager.showRewardScene(scene)
        val before = score().toInt()

        // The last circle of the egg's progress asks for a manual smash and stops the circle.
        waitFor(700)
        assertTrue(scene.isManualRequired())
        assertFalse(scene.canTrigger())
        RewardFloatWindowManager.getSharedRewardView().performClick()
        ShadowLooper.idleMainLooper()
        val smash = ShadowDialog.getLatestDialog()
        assertEquals("至少200金币", smash.findViewById<TextView>(R.id.reward_tips_desc).text.toString())
        smash.findViewById<View>(R.id.reward_tips_button).performClick()
        ShadowLooper.idleMainLooper()

        // The reward dialog tells of the coins; taking them clears the manual claim.
        val reward = ShadowDialog.getLatestDialog()
        assertEquals("+200金币", reward.findViewById<TextView>(R.id.rewardAmount).text.toString())
        reward.findViewById<View>(R.id.rewardButton).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(scene.isManualRequired())
        assertEquals(before + 200, score().toInt())
    }

    @Test
    fun newUserCircleGivesWayToTheGoldenEggOnceTodaysBonusIsPaid() {
        backend.login("13800000404")
        SplashHelper.initAppConfig(false)
        assertTrue(RewardFloatWindowManager.isRewardAvailable())
        repeat(10) { RewardScene.NewUserScene.homePageScene.shouldTrigger(RewardFloatWindowManager) }
        assertEquals("1", RewardScene.NewUserScene.homePageScene.getBonusComplete()!!.max)

        // The app's config, asked again, follows: the new-user circle is off, the golden egg on.
        SplashHelper.initAppConfig(false)
        assertFalse(RewardFloatWindowManager.isRewardAvailable())
        assertTrue(RewardFloatWindowManager.isGoldenEggActive())
    }

    @Test
    fun readingTimeFloatStaysHiddenOverAPageWithoutANewUserScene() {
        backend.login("13800000406")
        val float = RewardFloatWindowManager.getWithdrawWindowView()
        // A page of no reward scene resumes: the manager hides the float there; the task config's answer shows its own view again.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        EventBus.getInstance().post(TaskCenterRewardRefreshEvent())
        ShadowLooper.idleMainLooper()
        assertTrue(float.isAttachedToWindow && float.visibility == View.VISIBLE && !float.isShown)
    }

    @Test
    fun readingTimeFloatShowsTheCoinsEarnedAndCloses() {
        backend.login("13800000403")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Put over the page as the manager does, here without its timing, which reports checks of its own.
        val float = RewardFloatWindowManager.getWithdrawWindowView()
        FloatWindowManager.getInstance().attachView(activity, float, true)
        assertTrue(float.isShown)

        // A check of reading (twenty seconds) reported: the task center's refresh shows what it earned.
        backend.api.reportUseTime(20, 1).blockingFirst()
        EventBus.getInstance().post(TaskCenterRewardRefreshEvent())
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("10", "换现金"), listOf(R.id.reward_ticker, R.id.action_button).map { float.findViewById<TextView>(it).text.toString() })

        val closes = YouthSpUtils.readerFloatWindowCloseCount.get()
        float.findViewById<View>(R.id.close).performClick()
        assertFalse(float.isAttachedToWindow)
        assertEquals(closes + 1, YouthSpUtils.readerFloatWindowCloseCount.get())
    }
}
