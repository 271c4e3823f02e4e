package com.zenrinix.mm.gmadn.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/** Threads of the custom-network adapters: their own pool, and the main thread reached from it. */
object ThreadUtils {

    private val pool = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun runOnThreadPool(block: () -> Unit) {
        pool.execute(block)
    }

    /** Runs on the main thread: posted there from a pool thread. */
    fun runOnUIThreadByThreadPool(block: () -> Unit) {
        pool.execute { mainHandler.post(block) }
    }
}
