package cn.callerio.news.ui.shortvideo2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.ui.dialog.MobDrawFeedDialog
import cn.callerio.news.ui.reward.RewardFloatWindowManager
import cn.callerio.news.ui.reward.impl.RewardScene
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.view.MultipleStatusView
import cn.callerio.news.view.progressbar.CircleProgressBar
import com.component.common.core.control.preference.preference.PrefernceUtils
import com.youth.mob.MobTestSupport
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
import java.util.concurrent.TimeUnit

/** The short-video tab: its loading ring runs until the Douyin feed starts, then the feed plays video after video, with the draw-feed ad at its index and again five videos on. */
@RunWith(RobolectricTestRunner::class)
class ShortVideoFragmentTest {
    private lateinit var backend: Backend
    private val clock = TestScheduler()

    @Before
    fun setUp() {
        backend = Backend()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        backend.login("13800000002")
        // The user has agreed to the privacy terms at the launcher.
        PrefernceUtils.setBoolean(0, true)
        SplashHelper.initAppConfig(false)
    }

    @After
    fun tearDown() = backend.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loadingRingRunsUntilTheFeedStartsThenTheFeedPlays() {
        // The ad config names the draw feed's position; the tab preloads its ad.
        val ads = MobTestSupport.startServer()
        MobTestSupport.initialize()
        ModuleMediaConfigHelper.requestModuleMediaConfig()
        repeat(100) { if (ModuleMediaConfigHelper.loadLittleVideoDrawFeedPid().isEmpty()) { Thread.sleep(20); idle() } }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ShortVideoFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val status = activity.findViewById<MultipleStatusView>(R.id.status_view)
        val ring = activity.findViewById<CircleProgressBar>(R.id.progress_bar)

        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        idle()
        assertEquals(View.VISIBLE, ring.visibility)
        assertTrue(ring.getProgress() > 10)

        DouyinSdkInitializer.init(MyApp.getAppContext())
        idle()
        assertTrue(status.isContentShown())
        assertEquals(View.GONE, ring.visibility)
        val video = (activity.findViewById<ViewGroup>(R.id.feed_container).getChildAt(0) as TextView)
        assertEquals("video_1", video.text.toString())
        assertTrue(ShortVideoFragment.dialogShowing.get())
        // The reward circle runs on the short-video page's new-user scene while the video plays.
        val circle = RewardFloatWindowManager.getRewardView()
        assertTrue(circle.getRewardScene() === RewardScene.NewUserScene.shortVideoScene)
        val bar = circle.getChildAt(1) as ProgressBar
        val start = bar.progress
        Thread.sleep(300) // the circle's timer counts wall-clock time between frames
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertTrue(bar.progress > start)

        video.performClick()
        idle()
        assertEquals("video_2", video.text.toString())

        // The third video, the config's draw-feed index, opens the preloaded draw-feed ad.
        repeat(100) { if (!ModuleMediaCacheManager.checkMobDrawFeedCache("759")) { Thread.sleep(20); idle() } }
        assertTrue(ShadowDialog.getLatestDialog() !is MobDrawFeedDialog)
        video.performClick()
        idle()
        ads.stop()
        assertTrue(ShadowDialog.getLatestDialog() is MobDrawFeedDialog)
        // Closed as a user would: left up, it would outlive the test into the next ones of this sandbox.
        ShadowDialog.getLatestDialog().dismiss()
        idle()

        // The taken ad was loaded again: five videos on, video 8 opens the next one.
        repeat(5) { video.performClick(); idle() }
        assertEquals("video_8", video.text.toString())
        assertTrue(ShadowDialog.getLatestDialog().let { it is MobDrawFeedDialog && it.isShowing })
        ShadowDialog.getLatestDialog().dismiss()
        idle()
    }
}
