package com.youth.mob

import org.robolectric.RuntimeEnvironment
import com.youth.mob.basic.bean.params.PlatformInitialParams
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.database.MobMediaDatabaseHelper
import com.youth.mob.basic.network.MobMediaApiService
import com.youth.mob.media.YouthMobMedia
import com.youth.mob.server.MobMediaServer
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit

/** Set-up shared by the ad SDK tests: the ad server stand-in, the SDK's background work run inline, a fresh SDK. */
object MobTestSupport {

    /** Runs each task at once on the calling thread. */
    private class InlineExecutorService : AbstractExecutorService() {
        override fun execute(command: Runnable) = command.run()
        override fun shutdown() {}
        override fun shutdownNow() = mutableListOf<Runnable>()
        override fun isShutdown() = false
        override fun isTerminated() = false
        override fun awaitTermination(timeout: Long, unit: TimeUnit) = true
    }

    /** A started ad server that the SDK points at, with the SDK's state of earlier tests dropped. */
    fun startServer(): MobMediaServer {
        YouthMobMedia.initialStatus = 0
        MobMediaConstants.platforms.clear()
        MobMediaConstants.platformInitializingMaps.clear()
        MobMediaDatabaseHelper.setMemoryMobMediaConfig(null)
        YouthMobMedia.insertMediaLoadExecutorService(InlineExecutorService())
        YouthMobMedia.insertApplication(RuntimeEnvironment.getApplication())
        return MobMediaServer().start().also { MobMediaApiService.baseUrl = it.url }
    }

    /** Initializes the SDK against the server, as the app's start does, and answers the params given. */
    fun initialize(appId: String = "youth-app") = PlatformInitialParams().also { YouthMobMedia.initialize(appId, it) }
}
