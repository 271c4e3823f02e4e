package cn.callerio.news.mob.loader

import android.app.Activity
import android.os.Looper
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import com.youth.mob.MobTestSupport
import com.youth.mob.server.MobMediaServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drama unlock's ad: shown, then closed with its reward; an unknown position fails. */
@RunWith(RobolectricTestRunner::class)
class MobMixedMediaLoaderHelperTest {
    private lateinit var server: MobMediaServer

    @Before
    fun setUp() {
        server = MobTestSupport.startServer()
        MobTestSupport.initialize()
        // An ad that an earlier test's app preloaded for this position is taken out of the cache.
        ModuleMediaCacheManager.loadCachedMobMixedMedia("sign_video", false)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun rewardVideoShowsThenClosesRewardedAndUnknownPositionFails() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        listOf("sign_video", "unknown").forEach { pid ->
            MobMixedMediaLoaderHelper().requestMixedMedia(activity, "drama", pid, true, { events += "show" },
                { code, _ -> events += "failed:$code" }) { success, cache, extra -> events += "$success,$cache,${extra?.position_id}" }
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("show", "true,false,sign_video", "failed:10014"), events)
    }
}
