/*
 * Tests YouthMobMedia.initialize against a MobMediaServer whose platform list each test sets.
 * setUp starts it through MobTestSupport, which clears the SDK's static state left by earlier
 * tests. Each test then reads initialStatus, which is 1 after a full start and 0 otherwise, and
 * the platforms registered in MobMediaConstants.
 */
package com.youth.mob.media

import com.youth.media.gromore.GMPlatform
import com.youth.mob.MobTestSupport
import com.youth.mob.basic.bean.params.PlatformInitialParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.database.MobMediaDatabaseHelper
import com.youth.mob.server.MobMediaServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YouthMobMediaTest {

    private lateinit var server: MobMediaServer

    @Before
    fun setUp() {
        server = MobTestSupport.startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun initializeStartsTheConfiguredPlatformByNameAndKeepsTheConfig() {
        server.insertPlatforms("GM" to "5001", "KS" to "1001")
        val results = mutableListOf<Pair<String, Boolean>>()
        YouthMobMedia.initialize("youth-app", PlatformInitialParams().apply {
            oaid = "oaid-1"
            // Records each platform name and start result as the callback reports them.
            platformInitialCallback = { platform, success -> results.add(platform to success) }
        })

        assertEquals(1, YouthMobMedia.initialStatus)
        // With GroMore configured, only GroMore starts; it mediates the other networks.
        assertEquals(setOf("GM"), MobMediaConstants.platforms.keys)
        assertTrue(MobMediaConstants.platforms["GM"] is GMPlatform)
        assertEquals(listOf("GM" to true), results)
        assertEquals("oaid-1", MobMediaConstants.deviceOaid)
        // The configuration was kept for the next start.
        MobMediaDatabaseHelper.setMemoryMobMediaConfig(null)
        assertEquals(2, MobMediaDatabaseHelper.requestMobMediaConfig()?.mobPlatformConfigs?.size)
    }

    @Test
    fun withoutGroMoreEachConfiguredPlatformStarts() {
        server.insertPlatforms("KS" to "1001", "YLH" to "2002", "CSJ" to "3003", "BQT" to "4004")
        MobTestSupport.initialize()

        assertEquals(1, YouthMobMedia.initialStatus)
        assertEquals(setOf("KS", "YLH", "CSJ", "BQT"), MobMediaConstants.platforms.keys)
    }

    @Test
    fun platformsThatCannotStartReportTheirCodesAndFailTheStart() {
        server.insertPlatforms("KS" to "1001", "XX" to "1002")
        // Without the app handed in, the Kuaishou SDK refuses to start.
        MobMediaConstants.application = null
        MobTestSupport.initialize()

        assertEquals(0, YouthMobMedia.initialStatus)
        // Only exception reports are kept, and their error codes must match this list in this
        // order.
        assertEquals(listOf("24001", "10001"), server.reports.filter { it["event"] == "exception" }.map { it["error_code"] })
    }

    @Test
    fun blankAppIdStartsNothing() {
        // A whitespace-only app id counts as blank, so nothing starts and initialStatus stays 0.
        MobTestSupport.initialize(" ")

        assertEquals(0, YouthMobMedia.initialStatus)
        assertTrue(MobMediaConstants.platforms.isEmpty())
    }
}
