/*
 * Checks the reward video adapter for the "dt" slot: with the server holding a position for it and
 * the SDK initialized, one adapter loads and caches its video. A second load of the same slot
 * right after is refused with code 91005.
 */
package com.youth.media.gromore.custom.dt

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.youth.mob.MobTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DTMobRewardVideoTest {

    @Test
    fun loadsTheSdksListFlowAndRefusesAnotherLoadOfTheSlotWithinTheInterval() {
        val server = MobTestSupport.startServer()
        MobTestSupport.initialize()
        server.insertPosition("dt-slot", "GM" to "ListFlow")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val config = MediationCustomServiceConfig("dt", "dt-slot")

        // GroMore creates the adapter by the class name set in its console.
        val first = Class.forName("com.youth.media.gromore.custom.dt.DTMobRewardVideo").newInstance() as DTMobRewardVideo
        first.load(activity, AdSlot.Builder().build(), config)
        // MobTestSupport runs the SDK's load tasks inline, so both callback lists are complete
        // before the server stops.
        val second = DTMobRewardVideo().apply { load(activity, AdSlot.Builder().build(), config) }
        server.stop()

        assertEquals(listOf("loadSuccess", "videoCache"), first.callbacks)
        // The ad server sets 5 s between two requests of one slot.
        assertEquals(listOf("loadFail:91005"), second.callbacks)
    }
}
