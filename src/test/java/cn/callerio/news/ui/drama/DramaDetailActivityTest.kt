package cn.callerio.news.ui.drama

import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.callerio.news.R
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.ui.drama.dialog.UnlockRewardDialog
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.ui.reward.RewardFloatWindowManager
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.ui.shortvideo2.dialog.ShortVideoRewardDialog
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXDrama
import com.youth.mob.MobTestSupport
import com.youth.mob.server.MobMediaServer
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
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.TimeUnit

/** A drama picked on the drama tab plays its free episodes with the reward circle running; the next one is locked: back on its prompt ends the unlock flow, and it unlocks through the prompt and an ad, which the backend rewards. */
@RunWith(RobolectricTestRunner::class)
class DramaDetailActivityTest {
    private lateinit var backend: Backend
    private lateinit var ads: MobMediaServer

    @Before
    fun setUp() {
        ads = MobTestSupport.startServer()
        MobTestSupport.initialize()
        backend = Backend()
        backend.login("13800000001")
        SplashHelper.initAppConfig(false)
        // The unlock's ad position comes from the backend's ad config.
        ModuleMediaConfigHelper.requestModuleMediaConfig()
        val end = System.currentTimeMillis() + 5000
        while (ModuleMediaConfigHelper.loadDramaUnlockMixPositionId() == null && System.currentTimeMillis() < end) Thread.sleep(20)
        DJXSdk.start()
    }

    @After
    fun tearDown() {
        backend.stop()
        ads.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun freeEpisodesPlayThenALockedOneUnlocksThroughAnAd() {
        // The drama tab lists the SDK's dramas; a tap opens the player on that drama.
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, DramaHomeTabFragment.newInstance(true)).commitNow()
        idle()
        textView(home.findViewById(R.id.drama_list), "短剧2（共12集）").performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(DramaDetailActivity::class.java.name, opened.component?.className)
        val activity = Robolectric.buildActivity(DramaDetailActivity::class.java, opened).setup().get()
        idle()
        val title = activity.findViewById<TextView>(R.id.tv_title)
        val next = { textView(activity.findViewById(R.id.fl_container), "下一集").performClick(); idle() }
        assertEquals("《短剧2》· 第1集", title.text.toString())
        // The first episode plays once the page shows: the reward circle runs.
        val circle = RewardFloatWindowManager.getRewardView().getChildAt(1) as ProgressBar
        val start = circle.progress
        Thread.sleep(300) // the circle's timer counts wall-clock time between frames
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertTrue(circle.progress > start)

        repeat(3) { next() }
        // Episode 4 is past the three free ones: the overlay covers it and the unlock dialog asks.
        assertEquals("《短剧2》· 第4集", title.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.block_view).visibility)
        // Back closes the prompt and ends the unlock flow; a tap on the overlay asks again.
        ShadowDialog.getLatestDialog().onBackPressed()
        idle()
        assertTrue(ShadowLog.getLogsForTag("DramaActivity").any { "USER_CANCEL" in it.msg })
        activity.findViewById<View>(R.id.block_view).performClick()
        idle()
        val prompt = ShadowDialog.getLatestDialog() as UnlockRewardDialog
        assertTrue(prompt.isShowing)
        val coins = { backend.api.getUserInfo(null).blockingFirst().items!!.score.toInt() }
        val before = coins()
        prompt.findViewById<View>(R.id.tv_unlock).performClick()
        idle()

        // The ad was watched, the backend granted the unlock's coins, and episode 4 plays.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.block_view).visibility)
        assertTrue(ShadowDialog.getLatestDialog() is ShortVideoRewardDialog)
        assertTrue(coins() > before)
        assertEquals("短剧2 第4集", textView(activity.findViewById(R.id.fl_container), "短剧2 第4集").text.toString())
    }

    @Test
    fun anUnlockedEpisodeStaysUnlockedWhenItsDramaIsOpenedAgain() {
        val toEpisode4 = {
            DramaDetailActivity.outerDrama = DJXDrama(1L, "短剧1", 11)
            val page = Robolectric.buildActivity(DramaDetailActivity::class.java).setup()
            idle()
            repeat(3) { textView(page.get().findViewById(R.id.fl_container), "下一集").performClick(); idle() }
            page
        }
        val first = toEpisode4()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_unlock).performClick()
        idle()
        ShadowDialog.getLatestDialog().dismiss() // the unlock's reward
        first.pause().stop().destroy()

        // Opened again, episode 4 plays: no overlay, no second prompt.
        val again = toEpisode4().get()
        assertEquals(View.GONE, again.findViewById<View>(R.id.block_view).visibility)
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is UnlockRewardDialog })
    }

    private fun textView(root: View, text: String): TextView = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        .filterIsInstance<TextView>().first()
}
