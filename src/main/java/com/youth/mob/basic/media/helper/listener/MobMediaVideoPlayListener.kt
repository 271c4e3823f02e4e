/*
 * Callbacks for a video ad's loading, error, start, stop, countdown in remaining seconds and
 * completion.
 */
package com.youth.mob.basic.media.helper.listener

/** Playback of a video ad. */
interface MobMediaVideoPlayListener {
    fun videoPlayLoading()

    fun videoPlayError()

    fun videoPlayStart()

    fun videoPlayStop()

    fun videoPlayCountDown(remainSeconds: Int)

    fun videoPlayCompleted()
}
