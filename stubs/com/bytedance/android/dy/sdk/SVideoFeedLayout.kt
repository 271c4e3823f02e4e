/*
 * Stand-in for the Douyin SDK's short-video feed (see DouYinSDK): a plain view naming the video;
 * a tap completes it and plays the next one.
 */
package com.bytedance.android.dy.sdk

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig
import com.bytedance.android.dy.sdk.api.feed.IFeedLayout

/**
 * Plays no video, unlike the real feed: a text view shows a trigger id, and a tap reports a
 * playing video complete and starts the next.
 */
internal class SVideoFeedLayout(context: Context, private val config: FeedLayoutConfig) : IFeedLayout {
    private var position = 1
    private var started = false
    private var playing = false
    private val triggerId get() = "video_$position"

    override val view: View = TextView(context).apply {
        gravity = Gravity.CENTER
        text = triggerId
        setOnClickListener { next() }
    }

    private fun next() {
        val player = config.playerListener
        if (playing) player?.onPlayerComplete(triggerId, null)
        position++
        (view as TextView).text = triggerId
        started = false
        playing = false
        play()
    }

    private fun play() {
        if (playing) return
        playing = true
        val player = config.playerListener
        if (started) player?.onPlayerResume(triggerId, null) else player?.onPlayerStart(triggerId, null)
        started = true
    }

    private fun pause() {
        if (!playing) return
        playing = false
        config.playerListener?.onPlayerPause(triggerId, null)
    }

    override fun onCreate() {}
    override fun onStart() {}
    override fun onResume() = play()
    override fun onPause() = pause()
    override fun onStop() {}
    override fun onDestroy() {
        if (playing) config.playerListener?.onPlayerStop(triggerId, null)
        playing = false
    }

    override fun deliverHiddenChanged(hidden: Boolean) = if (hidden) pause() else play()

    override fun onBackPressed() = false
}
