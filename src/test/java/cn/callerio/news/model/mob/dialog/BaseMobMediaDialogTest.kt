/*
 * Tests BaseMobMediaDialog.requestMobMixedMedia against a MobMediaServer started for each test.
 * Each request appends to events either a failure code or a result made of success, rewarded,
 * position id and slot type. The list therefore shows which callbacks each position produced and
 * in what order. In the list-flow cases the ad opens MobListFlowRewardActivity, which is built
 * from the recorded intent and clicked through. The reward is earned either by proceeding and
 * waiting out the timer, or by leaving for the landing page and returning after the trial time.
 */
package cn.callerio.news.model.mob.dialog

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.config.bean.ModuleMediaPreload
import com.youth.mob.MobTestSupport
import com.youth.mob.basic.R
import com.youth.mob.basic.media.listFlow.activity.MobListFlowRewardActivity
import com.youth.mob.server.MobMediaServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** A reward-gated dialog plays a mixed ad and hears how it ended. */
@RunWith(RobolectricTestRunner::class)
class BaseMobMediaDialogTest {

    private lateinit var server: MobMediaServer
    private lateinit var activity: Activity
    private lateinit var dialog: BaseMobMediaDialog
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        server = MobTestSupport.startServer()
        MobTestSupport.initialize()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        dialog = BaseMobMediaDialog(activity)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * A failure adds one entry; a completion adds a four-field entry whose fields read null when
     * no extra is given.
     */
    private fun request(pid: String?) = dialog.requestMobMixedMedia("scene", pid, true, onFailed = { code, _ -> events += "failed:$code" }) { success, rewarded, extra ->
        events += "$success,$rewarded,${extra?.position_id},${extra?.slot_type}"
    }

    @Test
    fun rewardVideoRewardsTheCallerAndMissingPositionsFail() {
        request("sign_video")
        request(null)
        request("unknown")
        shadowOf(Looper.getMainLooper()).idle()

        // A missing or unknown id produces both callbacks, the failure first and then a false,
        // false completion without extra; sign_video completes rewarded as a RewardVideo.
        assertEquals(listOf("true,true,sign_video,RewardVideo", "failed:-1", "false,false,null,null", "failed:10014", "false,false,null,null"), events)
    }

    @Test
    fun listFlowAdPlaysAsARewardPageAndItsRewardReachesTheCaller() {
        server.insertPosition("mixed", "GM" to "ListFlow", mixed = true)
        // Preloaded for the task center: the cache's ad is the one played, and locked to its scene meanwhile.
        ModuleMediaCacheManager.insertModuleMediaPreloadList(listOf(ModuleMediaPreload("MixedMedia", "mixed")))
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // Locking the cached ad to the task scene must return it with media_scene_id set to task.
        assertEquals("task", ModuleMediaCacheManager.lockedMobMixedMediaCache("task", "mixed")?.media_scene_id)
        request("mixed")
        // Robolectric records started activities without launching them, so the page is built from
        // the intent the request produced.
        val page = Robolectric.buildActivity(MobListFlowRewardActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        looper.idleFor(Duration.ofSeconds(1))
        page.findViewById<View>(R.id.trialBrowse)!!.findViewById<View>(R.id.proceed)!!.performClick()
        // Sixteen fake seconds pass after proceeding and before the behavior click, which must by
        // then report the reward.
        looper.idleFor(Duration.ofSeconds(16))
        page.findViewById<View>(R.id.behavior)!!.performClick()

        assertEquals(listOf("true,true,mixed,ListFlow"), events)
        // The ad's extra has been used up, so nothing is left in the cache for mixed.
        assertEquals(null, ModuleMediaCacheManager.peekYouthMediaExtra("mixed"))
    }

    // The page times the trial by System.currentTimeMillis, which follows Robolectric's clock where instrumented.
    @Config(instrumentedPackages = ["com.youth.mob.basic.media.listFlow.activity"])
    @Test
    fun rewardPagesBrowseTrialPays() {
        server.insertPosition("mixed", "GM" to "ListFlow", mixed = true)
        request("mixed")
        val page = Robolectric.buildActivity(MobListFlowRewardActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        val trial = page.get().findViewById<View>(R.id.trialBrowse)!!

        // "我要加速" opens the ad's landing page; back after the trial's 10 seconds, the reward is earned.
        trial.findViewById<View>(R.id.trialAction).performClick()
        // Pausing and stopping stands for leaving the page for the landing page; ten fake seconds
        // pass before the page comes back.
        page.pause().stop()
        looper.idleFor(Duration.ofSeconds(10))
        page.restart().start().resume()
        assertEquals("恭喜提前获得奖励", trial.findViewById<TextView>(R.id.tips).text.toString())
        page.get().findViewById<View>(R.id.behavior)!!.performClick()

        // The single entry shows that the trial path rewards the caller the same way the proceed
        // path does.
        assertEquals(listOf("true,true,mixed,ListFlow"), events)
    }
}
