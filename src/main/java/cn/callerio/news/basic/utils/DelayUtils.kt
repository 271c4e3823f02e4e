/*
 * Each call ends in ThreadUtils2: its cached thread pool, its main-thread Handler, or its delayed
 * and removal helpers. Paired names such as post and postToMain, or cancel and removeCallbacks, do
 * the same thing.
 */
package cn.callerio.news.basic.utils

/**
 * Deferred work: background tasks now or a little later, and main-thread posts.
 */
object DelayUtils {
    /** How long [executeLater] waits before it runs its task. */
    private const val LATER_MILLIS = 5000L

    @JvmStatic
    fun execute(runnable: Runnable) = ThreadUtils2.executor.execute(runnable)

    /**
     * The 5 s delay is timed on the main handler; only after it does the task go to the pool.
     */
    @JvmStatic
    fun executeLater(runnable: Runnable) = YouthThreadUtils.execute(runnable, LATER_MILLIS)

    @JvmStatic
    fun post(runnable: Runnable) {
        ThreadUtils2.mainHandler.post(runnable)
    }

    @JvmStatic
    fun postToMain(runnable: Runnable) = post(runnable)

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) = ThreadUtils2.postDelayed(delayMillis, runnable)

    @JvmStatic
    fun runDelayed(runnable: Runnable, delayMillis: Long) = postDelayed(runnable, delayMillis)

    /**
     * On the main thread this runs synchronously before returning; post always queues.
     */
    @JvmStatic
    fun runOnMainThread(runnable: Runnable) = ThreadUtils2.runOnMainThread { runnable.run() }

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) = runOnMainThread(runnable)

    /**
     * Removes only pending main-handler posts of this same Runnable. executeLater wraps its task
     * in another Runnable, so that task can't be removed this way.
     */
    @JvmStatic
    fun removeCallbacks(runnable: Runnable) = ThreadUtils2.removeCallbacks(runnable)

    @JvmStatic
    fun cancel(runnable: Runnable) = removeCallbacks(runnable)
}
