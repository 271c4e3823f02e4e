/*
 * Helpers for moving work between the main thread and the SDK's executor. The executor is read on
 * each call, so one swapped in later is used from then on.
 */
package com.youth.mob.basic.helper

import android.os.Handler
import android.os.Looper
import com.youth.mob.basic.dispatcher.helper.MobMediaThreadPoolHelper
import java.util.concurrent.Callable
import java.util.concurrent.Future

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs on the main thread: at once when already there, else posted. */
fun runMainThread(runnable: Runnable) {
    // When already on the main thread, the runnable finishes before this call returns.
    if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else mainHandler.post(runnable)
}

fun runMainThreadDelay(delay: Long, runnable: Runnable) {
    mainHandler.postDelayed(runnable, delay)
}

fun removeHandleCallback(runnable: Runnable) {
    mainHandler.removeCallbacks(runnable)
}

/** Runs on the SDK's load executor. */
fun runBackgroundThread(runnable: Runnable) {
    MobMediaThreadPoolHelper.executorService.execute(runnable)
}

fun runBackgroundThreadDelay(delay: Long, runnable: Runnable) {
    // The delay is waited out on the main handler, so no pool thread is held during it.
    runMainThreadDelay(delay) { runBackgroundThread(runnable) }
}

fun <T> loadBackgroundThreadFuture(block: () -> T): Future<T> =
    MobMediaThreadPoolHelper.executorService.submit(Callable(block))
