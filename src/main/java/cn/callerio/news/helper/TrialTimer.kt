package cn.callerio.news.helper

import android.os.Handler
import android.os.Looper

/**
 * Counts an app trial: calls back on the main thread once the trial time has passed.
 */
class TrialTimer {

    private val handler = Handler(Looper.getMainLooper())
    private var onFinish: (() -> Unit)? = null
    private val finish = Runnable { onFinish?.invoke() }

    fun start(seconds: Long, onFinish: () -> Unit) {
        cancel()
        this.onFinish = onFinish
        handler.postDelayed(finish, seconds * 1000L)
    }

    fun cancel() {
        handler.removeCallbacks(finish)
    }
}
