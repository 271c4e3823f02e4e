package cn.callerio.news.basic.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs work on the main thread, now or after a delay, or on a background pool. The other thread
 * helpers of this package hand their work to it.
 */
object ThreadUtils2 {
    val mainHandler = Handler(Looper.getMainLooper())
    val executor: ExecutorService = Executors.newCachedThreadPool()
    /** The Runnable posted for each function, so the same function can be removed again. */
    private val posted = HashMap<() -> Unit, Runnable>()

    fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

    fun postDelayed(delayMillis: Long, runnable: Runnable) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    fun postDelayed(delayMillis: Long, action: () -> Unit) {
        val runnable = synchronized(posted) { posted.getOrPut(action) { Runnable { synchronized(posted) { posted.remove(action) }; action() } } }
        mainHandler.postDelayed(runnable, delayMillis)
    }

    fun removeCallbacks(runnable: Runnable) = mainHandler.removeCallbacks(runnable)

    fun removeCallbacks(action: () -> Unit) {
        synchronized(posted) { posted.remove(action) }?.let { mainHandler.removeCallbacks(it) }
    }

    /** Runs [action] at once when called on the main thread, else posts it there. */
    fun runOnMainThread(action: () -> Unit) {
        if (isMainThread()) action() else mainHandler.post(action)
    }

    fun runOnUiThread(action: () -> Unit) = runOnMainThread(action)

    /** Runs [action] on the background pool. */
    fun runTask(action: () -> Unit) {
        executor.execute(action)
    }
}
