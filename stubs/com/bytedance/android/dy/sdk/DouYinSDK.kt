/*
 * Stand-in for the Douyin short-video feed SDK (a content SDK with its own player, which can't be
 * had). init keeps the config, start marks the short-video feed ready and tells the initialize
 * listeners; the feed layout is a plain view (SVideoFeedLayout) whose player callbacks fire as the
 * user moves through the videos.
 */
package com.bytedance.android.dy.sdk

import android.app.Activity
import com.bytedance.android.dy.sdk.api.InitializeListener
import com.bytedance.android.dy.sdk.api.SdkInitConfig
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig
import com.bytedance.android.dy.sdk.api.feed.IFeedLayout
import com.bytedance.android.dy.sdk.internal.awemeopen.VideoInitConfig

/** The SDK's entry. */
class DouYinSDK private constructor() {
    private var config: SdkInitConfig? = null
    private val listeners = mutableListOf<InitializeListener>()

    /** Whether start has run after init. */
    var isSVideoReady = false
        private set

    fun init(config: SdkInitConfig) {
        this.config = config
    }

    fun intVideoConfig(config: VideoInitConfig) {}

    fun registerPluginLoadListener(listener: PluginLoadListener) {}

    fun registerInitializeListener(listener: InitializeListener) {
        listeners += listener
    }

    /** Fails with -1 before init; else the feed is ready and every listener hears it. */
    fun start() {
        val config = config
        val all = listOfNotNull(config?.initializeListener) + listeners
        if (config == null) {
            all.forEach { it.onInitializeFail(-1) }
            return
        }
        isSVideoReady = true
        all.forEach { it.onInitializeSuccess() }
    }

    fun notifyTTAdLoadFinished() {}

    fun createSVideoFeedLayout(activity: Activity?, config: FeedLayoutConfig): IFeedLayout? =
        activity?.let { SVideoFeedLayout(it, config) }

    fun interface PluginLoadListener {
        fun onPluginLoadStatus(state: Int, msg: String?)
    }

    companion object {
        private val instance = DouYinSDK()

        @JvmStatic
        fun getInstance() = instance
    }
}
