/*
 * Exercises MobListFlowMediaLoaderHelper and MobDrawFeedLoaderHelper against a MobMediaServer that
 * is started and initialized for each test. Every request appends its outcome to events, so the
 * order of the list shows which callback fired for which request. A configured position loads
 * through its platform, while empty or unknown positions fail with distinct codes. A preloaded ad
 * is handed out from ModuleMediaCacheManager even with the server stopped, and a draw ad is placed
 * in its container.
 */
package cn.callerio.news.mob.loader

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.config.bean.ModuleMediaPreload
import com.youth.mob.MobTestSupport
import com.youth.mob.server.MobMediaServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's loaders take list-flow and draw ads through the SDK's platforms, the cache, or their failure path. */
@RunWith(RobolectricTestRunner::class)
class MobLoaderHelperTest {

    private lateinit var server: MobMediaServer
    private lateinit var activity: Activity
    /**
     * JUnit makes a new instance for each test, so outcomes never carry over between tests.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        server = MobTestSupport.startServer()
        MobTestSupport.initialize()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Appends loaded with the slot's platform on success and failed with the code on failure; the
     * scene name is fixed.
     */
    private fun requestListFlow(pid: String) = MobListFlowMediaLoaderHelper().requestListFlowMedia(activity, "scene", pid,
        failedCallback = { code, _ -> events += "failed:$code" }, successCallback = { events += "loaded:${it.mobSlotConfig?.slotPlatform}" })

    @Test
    fun listFlowLoadsThroughItsPlatformOrFails() {
        server.insertPosition("feed", "GM" to "ListFlow")
        requestListFlow("feed")
        // The empty id and the unconfigured id must fail with different codes, -1 and 10014, in
        // the order the requests were made.
        requestListFlow("")
        requestListFlow("unknown")
        // The single idle runs all work queued on the main looper before the one assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("loaded:GM", "failed:-1", "failed:10014"), events)
    }

    @Test
    fun preloadedListFlowIsServedFromTheCache() {
        server.insertPosition("feed", "GM" to "ListFlow")
        // Preloading fills the cache for feed; the idle lets that load finish before the cache is
        // read.
        ModuleMediaCacheManager.insertModuleMediaPreloadList(listOf(ModuleMediaPreload("ListFlowMedia", "feed")))
        shadowOf(Looper.getMainLooper()).idle()
        // Kept so the ad the helper returns can be compared with this one by identity.
        val cached = ModuleMediaCacheManager.loadCachedMobListFlowMedia("feed", true)
        // With the server stopped, a success can only come from the cache.
        server.stop()
        MobListFlowMediaLoaderHelper().requestListFlowMedia(activity, "scene", "feed", successCallback = { assertSame(cached, it); events += "cached" })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("cached"), events)
        // Serving the ad removes it, so the cache check for feed is false afterwards.
        assertEquals(false, ModuleMediaCacheManager.checkMobListFlowMediaCache("feed"))
    }

    @Test
    fun drawFeedShowsInItsContainerAndReportsShow() {
        server.insertPosition("draw", "GM" to "DrawFeedExpress")
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        MobDrawFeedLoaderHelper().requestDrawFeed(activity, container, "scene", "draw",
            failedCallback = { code, _ -> events += "failed:$code" }, mediaShowListener = { events += "show" })
        // Position 0 must fail with -1 and add no view, so the container ends up with exactly the
        // one ad from the first request.
        MobDrawFeedLoaderHelper().requestDrawFeed(activity, container, "scene", "0", failedCallback = { code, _ -> events += "failed:$code" })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("show", "failed:-1"), events)
        assertEquals(1, container.childCount)
    }
}
