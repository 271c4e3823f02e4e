package cn.callerio.news.ui.shortvideo2

import android.view.View
import cn.callerio.news.service.point.sensors.SensorsTracker

/**
 * Reports the short-video page to Sensors: each video's start, and how long it was watched when it
 * pauses or stops; plays are counted only while the page [root] is shown.
 */
class ShortVideoSensorHelper(private val root: View) {
    private var playing: String? = null
    private var startAt = 0L

    fun onPlay(id: String) {
        if (!root.isShown) return
        SensorsTracker.track("little_video_play", mapOf("video_id" to id))
        onResume(id)
    }

    fun onResume(id: String) {
        playing = id
        startAt = System.currentTimeMillis()
    }

    fun onPause(id: String) = onStop(id)

    fun onStop(id: String) {
        if (playing != id) return
        playing = null
        SensorsTracker.track("little_video_play_time", mapOf("video_id" to id, "duration" to System.currentTimeMillis() - startAt))
    }

    fun onTabSelected() = SensorsTracker.trackShow("little_video_page", "little_video_tab", "小视频")
}
