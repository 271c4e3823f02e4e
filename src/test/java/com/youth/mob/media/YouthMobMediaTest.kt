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
        val results = mutableListOf<Pair<String, Boolean>>()
        YouthMobMedia.initialize("youth-app", PlatformInitialParams().apply {
            oaid = "oaid-1"
            platformInitialCallback = { platform, success -> results.add(platform to success) }
        })

        assertEquals(1, YouthMobMedia.initialStatus)
        assertTrue(MobMediaConstants.platforms["GM"] is GMPlatform)
        assertEquals(listOf("GM" to true), results)
        assertEquals("oaid-1", MobMediaConstants.deviceOaid)
        // The configuration was kept for the next start.
        MobMediaDatabaseHelper.setMemoryMobMediaConfig(null)
        assertEquals("GM", MobMediaDatabaseHelper.requestMobMediaConfig()?.mobPlatformConfigs?.single()?.platformName)
    }

    @Test
    fun platformsThatCannotStartReportTheirCodesAndFailTheStart() {
        server.insertPlatforms("CSJ" to "1001", "XX" to "1002")
        MobTestSupport.initialize()

        assertEquals(0, YouthMobMedia.initialStatus)
        // CSJ names a module that is not in the app, XX no platform at all.
        assertEquals(listOf("10002", "10001"), server.reports.filter { it["event"] == "exception" }.map { it["error_code"] })
    }

    @Test
    fun blankAppIdStartsNothing() {
        MobTestSupport.initialize(" ")

        assertEquals(0, YouthMobMedia.initialStatus)
        assertTrue(MobMediaConstants.platforms.isEmpty())
    }
}
