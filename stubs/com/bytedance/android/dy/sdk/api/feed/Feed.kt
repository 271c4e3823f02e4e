/* Stand-in for the Douyin short-video SDK's feed (see com.bytedance.android.dy.sdk.DouYinSDK). */
package com.bytedance.android.dy.sdk.api.feed

import android.view.View

/** Told of each video's play, keyed by its trigger id. */
interface FeedLayoutPlayerListener {
    fun onPlayerStart(triggerId: String, extra: MutableMap<String, Any?>?)
    fun onPlayerRestart(triggerId: String, extra: MutableMap<String, Any?>?)
    fun onPlayerResume(triggerId: String, extra: MutableMap<String, Any?>?)
    fun onPlayerPause(triggerId: String, extra: MutableMap<String, Any?>?)
    fun onPlayerStop(triggerId: String, extra: MutableMap<String, Any?>?)
    fun onPlayerComplete(triggerId: String, extra: MutableMap<String, Any?>?)
}

/** Told of the feed's loads. */
interface IFeedLoadListener {
    fun onLoadSuccess()

    fun onLoadFail(code: Int)
}

/** The feed's listeners. */
class FeedLayoutConfig private constructor(internal val playerListener: FeedLayoutPlayerListener?) {
    class Builder {
        private var player: FeedLayoutPlayerListener? = null

        fun bottomOffset(offset: Int) = this
        fun loadListener(listener: IFeedLoadListener) = this
        fun playerListener(listener: FeedLayoutPlayerListener) = apply { player = listener }
        fun build() = FeedLayoutConfig(player)
    }
}

/** The feed: its view, and the host's lifecycle handed on. */
interface IFeedLayout {
    val view: View
    fun onCreate()
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
    fun deliverHiddenChanged(hidden: Boolean)
    fun onBackPressed(): Boolean
}
