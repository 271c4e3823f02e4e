package com.youth.mob.basic.dispatcher.helper

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The executor the SDK loads and asks the ad server on; the app may hand in its own. */
object MobMediaThreadPoolHelper {

    @Volatile
    internal var executorService: ExecutorService = Executors.newCachedThreadPool()

    fun insertMobMediaLoadExecutorService(executorService: ExecutorService) {
        this.executorService = executorService
    }
}
