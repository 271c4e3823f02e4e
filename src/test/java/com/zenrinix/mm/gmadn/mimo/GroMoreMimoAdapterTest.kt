/*
 * Plays the part of the GroMore mediation layer toward the Mimo adapters. Each adapter is created
 * by reflection from its class name, then init, a reward video and a splash load, show and record
 * their callbacks as strings. The adapters answer on other threads, so awaitCallback polls between
 * steps and runs main-looper work each round before the recorded list is compared. The bidding
 * part clears the shared BaseAd.BIDDING_REPORTS, reports a win and then a loss, and reads the two
 * entries back in that order.
 */
package com.zenrinix.mm.gmadn.mimo

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.miui.zeus.mimo.sdk.base.BaseAd
import com.miui.zeus.mimo.sdk.base.BaseAd.IBidding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Example of GroMore driving the Mimo custom network: GroMore creates the adapters by the class names
 * set in its console, starts the network, loads and shows, and tells the bid result. The adapters
 * work on their own threads, so GroMore's part waits for each answer.
 */
@RunWith(RobolectricTestRunner::class)
class GroMoreMimoAdapterTest {

    /**
     * Polls at most 500 times with a 10 ms sleep between checks, so it waits about five seconds.
     * It returns as soon as any entry starts with name, which lets "loadSuccess:1000.0" match
     * "loadSuccess". On timeout it returns quietly, and the next assertEquals shows what did
     * arrive.
     */
    private fun awaitCallback(callbacks: List<String>, name: String) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (callbacks.any { it.startsWith(name) }) return
            Thread.sleep(10)
        }
    }

    /**
     * Calls the no-argument constructor of the named class. The reified cast throws
     * ClassCastException if that class does not implement T.
     */
    private inline fun <reified T> create(className: String) = Class.forName(className).newInstance() as T

    @Test
    fun groMoreStartsLoadsShowsAndBidsThroughTheMimoAdapters() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val slot = MediationCustomServiceConfig("mimo", "mimo-up-1")

        val init = create<MediationCustomInitLoader>("com.zenrinix.mm.gmadn.mimo.MimoCustomerInit")
        init.initializeADN(activity, MediationCustomInitConfig(), null)
        awaitCallback(init.callbacks, "initSuccess")
        assertEquals(listOf("initSuccess"), init.callbacks)

        val reward = create<MediationCustomRewardVideoLoader>("com.zenrinix.mm.gmadn.mimo.MimoRewardVideo")
        reward.load(activity, AdSlot.Builder().setCodeId("gm-1").build(), slot)
        awaitCallback(reward.callbacks, "videoCache")
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_READY, reward.isReadyCondition())
        reward.showAd(activity)
        awaitCallback(reward.callbacks, "closed")
        assertEquals(listOf("loadSuccess:1000.0", "videoCache", "show", "complete", "rewardVerify:true", "closed"), reward.callbacks)

        // Cleared first so that the destructuring below reads exactly the win and the loss
        // reported here.
        BaseAd.BIDDING_REPORTS.clear()
        reward.receiveBidResult(true, 1200.0, 0, null)
        reward.receiveBidResult(false, 1500.0, 2, null)
        val (win, loss) = BaseAd.BIDDING_REPORTS
        // The win carries the ad's own price as a Long, 1000, the same value as in
        // loadSuccess:1000.0. The highest loss price is only checked to lie between 900 and 949,
        // not against a fixed number.
        assertEquals(1000L, win[IBidding.EXPECT_COST_PRICE])
        assertTrue((win[IBidding.HIGHEST_LOSS_PRICE] as Long) in 900L..949L)
        // The loss carries the winning price passed in, 1500.0. Reason code 2 is expected to come
        // out as TYPE_LOWER_OTHER_BIDDER_PRICE, with ADN id 1.
        assertEquals(listOf(1500.0, BaseAd.LossReason.TYPE_LOWER_OTHER_BIDDER_PRICE, 1),
            listOf(loss[IBidding.WIN_PRICE], loss[IBidding.LOSS_REASON], loss[IBidding.ADN_ID]))

        val splash = create<MediationCustomSplashLoader>("com.zenrinix.mm.gmadn.mimo.MimoSplash")
        splash.load(activity, AdSlot.Builder().setCodeId("gm-2").build(), slot)
        awaitCallback(splash.callbacks, "loadSuccess")
        // The container becomes the content view just before showAd, so the splash is shown in a
        // view attached to a window.
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        splash.showAd(container)
        awaitCallback(splash.callbacks, "dismiss")
        assertEquals(listOf("loadSuccess:1000.0", "show", "dismiss"), splash.callbacks)
    }
}
