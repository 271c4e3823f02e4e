/*
 * Checks ModuleMediaConfigHelper against the test backend. Initialization fetches the config in
 * the background, keeps it in memory, and writes it to the MODULE_MEDIA_CONFIG_CACHE store. A
 * timed refresh then picks up backend changes. The config also drives ModulePackageInstallHelper,
 * which must answer material-task requests only for the configured action and report a watched
 * package once it is installed. Fetches finish on their own threads, so awaitPid polls in real
 * time, while refreshes and install checks advance the main looper's fake clock.
 */
package cn.callerio.news.mob.config

import android.content.pm.PackageInfo
import android.os.Looper
import cn.callerio.news.MyApp
import cn.callerio.news.mob.helper.ModulePackageInstallHelper
import cn.callerio.news.ui.market.bean.MarketTask
import cn.callerio.news.ui.newtask.Backend
import cn.callerio.news.utils.sputils.YouthSpUtils
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ad config comes from the backend, is cached and refreshed every 5 minutes; material tasks and installs follow it. */
@RunWith(RobolectricTestRunner::class)
class ModuleMediaConfigHelperTest {
    private val backend = Backend()
    /**
     * A getter, so each use takes the shadow of the current main looper instead of one captured at
     * construction.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @After
    fun tearDown() = backend.stop()

    /** Waits for the background request of the config helper to give [expected]. */
    private fun awaitPid(expected: String) {
        val end = System.currentTimeMillis() + 5000
        // Sleeps in real time and stops early on a match; the assertion after the loop turns a
        // 5000 ms timeout into a failed comparison.
        while (ModuleMediaConfigHelper.loadTaskCenterRewardPositionId() != expected && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(expected, ModuleMediaConfigHelper.loadTaskCenterRewardPositionId())
    }

    @Test
    fun fetchesCachesAndRefreshesTheConfig() {
        // Set before initialization, so the first fetch already returns this id.
        backend.server.mediaConfig.addProperty("taskCenterRewardPositionId", "cached_video")
        ModuleMediaConfigHelper.initialization()
        awaitPid("cached_video")
        // The cache is written after the config is held in memory: wait for it too.
        val end = System.currentTimeMillis() + 5000
        while (YouthSpUtils.MODULE_MEDIA_CONFIG_CACHE.get()?.contains("cached_video") != true && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(YouthSpUtils.MODULE_MEDIA_CONFIG_CACHE.get()!!.contains("cached_video"))
        // The test never sets this index, so 3 is the value served when nothing overrides it.
        assertEquals(3, ModuleMediaConfigHelper.getLittleVideoInsertDrawFeedIndex())

        // Only the backend changes here; the value in memory must stay the same until the next
        // refresh.
        backend.server.mediaConfig.addProperty("taskCenterRewardPositionId", "task_video")
        // Four fake minutes fall inside the refresh period, so the old id must still be held; one
        // more minute crosses the period and brings the new id.
        looper.idleFor(Duration.ofMinutes(4))
        awaitPid("cached_video")
        looper.idleFor(Duration.ofMinutes(1))
        awaitPid("task_video")
    }

    @Test
    fun materialTaskOfAConfiguredPackageAndItsInstallAreReported() {
        ModuleMediaConfigHelper.initialization()
        // This test sets no id, so it waits for the one served by default, which also signals that
        // the config has loaded.
        awaitPid("task_list_flow")
        backend.login("13800000009")
        val tasks = mutableListOf<String?>()
        // Only the Install request may call back, and with install_yuanbao_task; the Trial request
        // must produce no callback at all.
        ModulePackageInstallHelper.requestMaterialTask("Trial") { tasks += it.action }
        ModulePackageInstallHelper.requestMaterialTask("Install") { tasks += it.action }
        assertEquals(listOf("install_yuanbao_task"), tasks)

        val installed = mutableListOf<String?>()
        ModulePackageInstallHelper.marketTaskInstallCallback = { installed += it.appPackageName }
        // Registers the package as a pending market task. The shadow install after six idle
        // seconds must lead to one callback within the following thirty seconds.
        ModulePackageInstallHelper.insertPackageInsertInfo("cn.callerio.trial", MarketTask(taskType = 1, appPackageName = "cn.callerio.trial"))
        looper.idleFor(Duration.ofSeconds(6))
        shadowOf(MyApp.getAppContext().packageManager).installPackage(PackageInfo().apply { packageName = "cn.callerio.trial" })
        looper.idleFor(Duration.ofSeconds(30))
        assertEquals(listOf("cn.callerio.trial"), installed)
    }
}
