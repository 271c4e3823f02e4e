package cn.callerio.news.basic.utils

/**
 * Main-thread runs, in the form the read-task dialogs call.
 */
object RunUtils {
    fun runByMainThread(runnable: Runnable) = ThreadUtils2.runOnMainThread { runnable.run() }

    fun runByMainThreadDelayed(runnable: Runnable, delayMillis: Long) = ThreadUtils2.postDelayed(delayMillis, runnable)

    fun removeByMainThread(runnable: Runnable) = ThreadUtils2.removeCallbacks(runnable)
}
