/*
 * Drives each ad media type against a local config server that is started for each test. A test
 * registers a position with insertPosition, loads the media for it, shows it, and then checks the
 * recorded listener events. The listened helper writes every callback as a string into one shared
 * events list, so one assertEquals checks both which callbacks fired and their order. Tests that
 * depend on posted work idle or advance Robolectric's paused main looper before asserting.
 */
package com.youth.mob.media.type

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.youth.mob.MobTestSupport
import com.youth.mob.basic.R
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.media.listFlow.activity.MobListFlowRewardActivity
import com.youth.mob.media.type.interstitial.MobInterstitialMedia
import com.youth.mob.media.type.listFlow.MobListFlowMedia
import com.youth.mob.media.type.mixed.MobMixedMedia
import com.youth.mob.media.type.rewardVideo.MobRewardVideoMedia
import com.youth.mob.media.type.templateMaterial.MobTemplateMaterialMedia
import com.youth.mob.media.type.view.drawFeed.MobDrawFeedMedia
import com.youth.mob.media.type.view.splash.MobSplashMedia
import com.youth.mob.server.MobMediaServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each media type loads through the GroMore platform and reports to its listeners in order. */
@RunWith(RobolectricTestRunner::class)
class MobMediaTypesTest {

    private lateinit var server: MobMediaServer
    private lateinit var activity: Activity
    private lateinit var container: FrameLayout
    /**
     * Holds the entries of every listener in a test, in the order the callbacks fire. JUnit makes
     * a new instance for each test method, so each test starts with an empty list.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        server = MobTestSupport.startServer()
        MobTestSupport.initialize()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The container is set as the activity's content view, so a view shown in it is attached
        // to a window.
        container = FrameLayout(activity).also { activity.setContentView(it) }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Registers all five listeners on the receiver and returns the receiver, so it chains after
     * the constructor. A failure records only its code and drops the second argument. A reward
     * records its boolean, as in "rewarded:true".
     */
    private fun <T : MobMediaBase> T.listened() = apply {
        setMediaRequestSuccessListener { events += "loaded" }
        setMediaRequestFailedListener { code, _ -> events += "failed:$code" }
        setMediaShowListener { events += "show" }
        setMediaCloseListener { events += "close" }
        setMediaRewardedListener { events += "rewarded:$it" }
    }

    @Test
    fun rewardVideoReportsShownRewardedClosed() {
        server.insertPosition("reward", "GM" to "RewardVideo")
        val media = MobRewardVideoMedia("reward").listened()
        media.loadRewardVideoMedia(activity, SlotRequestParams())
        media.show(activity)

        assertEquals(listOf("loaded", "show", "rewarded:true", "close"), events)
    }

    @Test
    fun interstitialReportsShownClosed() {
        server.insertPosition("interstitial", "GM" to "Interstitial")
        // Only three listeners are set, so a failure or reward callback would leave no entry here.
        val media = MobInterstitialMedia("interstitial").apply {
            setMediaRequestSuccessListener { events += "loaded" }
            setMediaShowListener { events += "show" }
            setMediaCloseListener { events += "close" }
        }
        media.loadInterstitialMedia(activity, SlotRequestParams())
        media.show(activity)

        assertEquals(listOf("loaded", "show", "close"), events)
    }

    @Test
    fun splashShowsInItsContainerThenCloses() {
        server.insertPosition("splash", "GM" to "Splash")
        val media = MobSplashMedia("splash").listened()
        media.loadSplashMedia(activity, SlotRequestParams())
        media.show(container)
        // Runs work queued on the main looper before the check. The test expects close to be
        // recorded and the container to end with no children only after this idle.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("loaded", "show", "close"), events)
        assertEquals(0, container.childCount)
    }

    @Test
    fun drawFeedAndTemplateMaterialShowOnceOnScreen() {
        server.insertPosition("draw", "GM" to "DrawFeedExpress")
        server.insertPosition("template", "GM" to "TemplateMaterial")
        val draw = MobDrawFeedMedia("draw").listened()
        draw.loadDrawFeed(activity, SlotRequestParams())
        draw.show(container)
        val template = MobTemplateMaterialMedia("template").listened()
        template.loadTemplateMaterialMedia(activity, SlotRequestParams())
        template.show(container)

        // Both medias write to the same list, so the expected order follows the calls: draw loads
        // and shows, then template loads and shows. Neither is expected to report close.
        assertEquals(listOf("loaded", "show", "loaded", "show"), events)
    }

    @Test
    fun selfRenderedDrawFeedEndsTheRequest() {
        server.insertPosition("draw", "GM" to "DrawFeedExpress")
        // No express width: GroMore answers a self-rendered ad, which the draw feed can't show.
        MobDrawFeedMedia("draw").listened().loadDrawFeed(activity, SlotRequestParams().apply { viewAcceptedWidth = 0f })

        // The failure must be the only entry: no loaded or show precedes it.
        assertEquals(listOf("failed:22005"), events)
    }

    @Test
    fun positionsWithoutAConfigTakeTheirFailurePath() {
        // Uses an empty id and ids that the server never got from insertPosition. The expected
        // codes follow the call order: the reward video and the list flow give the same code, and
        // the draw feed gives another.
        MobRewardVideoMedia("").listened().loadRewardVideoMedia(activity, SlotRequestParams())
        MobDrawFeedMedia("unknown").listened().loadDrawFeed(activity, SlotRequestParams())
        MobListFlowMedia("unknown").listened().loadListFlowMedia(activity, SlotRequestParams())
        // Runs queued callbacks so that every failure is recorded before the check.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("failed:10014", "failed:10011", "failed:10014"), events)
    }

    @Test
    fun releasedUnshownAdServesTheNextLoadFromTheCache() {
        server.insertPosition("reward", "GM" to "RewardVideo")
        val first = MobRewardVideoMedia("reward").apply { loadRewardVideoMedia(activity, SlotRequestParams()) }
        // Kept so it can be compared by identity with the ad that the second media gets.
        val ad = first.rewardVideoMedia
        first.release()
        // With the server stopped, the second load has nowhere to fetch from. assertSame checks
        // that it gets the very object released above, and responseFromCache marks it.
        server.stop()
        val second = MobRewardVideoMedia("reward").listened()
        second.loadRewardVideoMedia(activity, SlotRequestParams())

        assertEquals(listOf("loaded"), events)
        assertSame(ad, second.rewardVideoMedia)
        assertTrue(ad!!.responseFromCache)
    }

    @Test
    fun mixedListFlowShowsInTheRewardPageAndRewardsAfterTheCountDown() {
        server.insertPosition("mixed", "GM" to "ListFlow", mixed = true)
        val media = MobMixedMedia("mixed").listened()
        media.loadMixedMedia(activity, SlotRequestParams())
        media.show(activity)
        // show starts the reward page by intent. The shadow records that intent, and the page is
        // built from it.
        val page = Robolectric.buildActivity(MobListFlowRewardActivity::class.java, shadowOf(activity).nextStartedActivity)
            .setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // Time on the paused main looper is moved by hand: one second, then a tap on proceed in
        // the trial overlay, then sixteen more seconds.
        looper.idleFor(Duration.ofSeconds(1))
        // The trial overlay pauses the count-down until the user goes on.
        page.findViewById<View>(R.id.trialBrowse)!!.findViewById<View>(R.id.proceed)!!.performClick()
        looper.idleFor(Duration.ofSeconds(16))
        // The tap on behavior after the count-down is what the final rewarded and close entries
        // must follow.
        page.findViewById<View>(R.id.behavior)!!.performClick()

        assertEquals(listOf("loaded", "show", "rewarded:true", "close"), events)
        assertTrue(page.isFinishing)
    }
}
