/*
 * Advances a millisecond counter from its current value toward a duration on Choreographer frame
 * callbacks. Each step is reported to the update listener, and the end listener is called when the
 * counter reaches the duration. start() sets the time baseline and posts the first callback, and
 * stop() removes any pending one.
 */
package cn.callerio.news.ui.reward

import android.os.SystemClock
import android.view.Choreographer

internal class FrameAnimator(
    private var current: Long,
    private var duration: Long
) : Choreographer.FrameCallback {
    private var updateListener: AnimationUpdateListener? = null
    private var endListener: AnimationEndListener? = null
    private var running = false
    private var lastFrameTime: Long = 0L

    fun getCurrent(): Long {
        return current
    }

    fun setCurrent(current: Long) {
        this.current = current
    }

    fun getDuration(): Long {
        return duration
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setUpdateListener(updateListener: AnimationUpdateListener?) {
        this.updateListener = updateListener
    }

    fun setEndListener(endListener: AnimationEndListener?) {
        this.endListener = endListener
    }

    fun isRunning(): Boolean {
        return running
    }

    fun start() {
        if (running) return
        this.running = true
        // A finished run restarts from zero. A run stopped midway resumes from where it stopped.
        if (current == duration) {
            current = 0
        }
        // Elapsed time comes from elapsedRealtime, not frameTimeNanos, so the baseline must be set
        // here. Without it, the first frame would count all the time since the previous run.
        lastFrameTime = SystemClock.elapsedRealtime()
        Choreographer.getInstance().postFrameCallback(this)
    }

    fun stop() {
        if (!running) return
        this.running = false
        Choreographer.getInstance().removeFrameCallback(this)
    }

    override fun doFrame(frameTimeNanos: Long) {
        val frameTime = SystemClock.elapsedRealtime()
        // Example: with current 900, duration 1000 and 150 ms since the last frame, current
        // becomes 1050, is clamped to 1000, and the run ends.
        current += frameTime - lastFrameTime
        lastFrameTime = frameTime
        if (current >= duration) {
            current = duration
        }

        updateListener?.onUpdateListener(current, duration)

        if (current == duration) {
            stop()
            endListener?.onEndListener()
        } else if (running) {
            // The next step is requested at least 60 ms later. The running check keeps a stop()
            // made inside the update listener from being undone.
            Choreographer.getInstance().postFrameCallbackDelayed(this, 60)
        }
    }
}
