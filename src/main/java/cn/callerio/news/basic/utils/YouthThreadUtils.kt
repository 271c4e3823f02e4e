package cn.callerio.news.basic.utils

/**
 * Main-thread and background work, in the forms the start-up and media helpers call.
 */
object YouthThreadUtils {
    @JvmStatic
    fun execute(runnable: Runnable) = ThreadUtils2.executor.execute(runnable)

    /** Runs [runnable] on the background pool after [delayMillis]. */
    @JvmStatic
    fun execute(runnable: Runnable, delayMillis: Long) {
        ThreadUtils2.mainHandler.postDelayed({ execute(runnable) }, delayMillis)
    }

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) = ThreadUtils2.postDelayed(delayMillis, runnable)

    @JvmStatic
    fun removeCallbacks(runnable: Runnable) = ThreadUtils2.removeCallbacks(runnable)

    @JvmStatic
    fun runDelayed(runnable: Runnable, delayMillis: Long) = postDelayed(runnable, delayMillis)

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) = ThreadUtils2.runOnMainThread { runnable.run() }

    @JvmStatic
    fun runOnUiThreadDelayed(runnable: Runnable, delayMillis: Long) = postDelayed(runnable, delayMillis)
}
