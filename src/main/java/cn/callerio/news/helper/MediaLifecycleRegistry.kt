/*
 * Sends activity resume and pause events and app foreground and background events to every
 * registered MediaCallback, keyed by media id. The first register installs one activity-lifecycle
 * forwarder and one app-status listener with AppLifecycleManager. These stay installed, and
 * unregister only drops the entry.
 */
package cn.callerio.news.helper

import android.app.Activity
import cn.callerio.news.basic.utils.AppLifecycleManager
import cn.callerio.news.basic.utils.lifecycle.AppStatusListener
import cn.callerio.news.basic.utils.lifecycle.SimpleActivityLifecycleCallbacks
import java.util.HashMap

/**
 * @Description: 媒体生命周期管理
 */
object MediaLifecycleRegistry {

    /**
     * This is a plain HashMap, so register, unregister and dispatch are not synchronized, and
     * dispatch order follows hash order.
     */
    private val mediaCallbacks = HashMap<String, MediaCallback>()

    fun register(mediaId: String, callback: MediaCallback?) {
        // A null callback is ignored, and registering the same mediaId again replaces the previous
        // callback.
        callback ?: return
        mediaCallbacks[mediaId] = callback
        registerLifecycleListeners()
    }

    private var listenersRegistered = false

    private fun registerLifecycleListeners() {
        // This guard keeps repeated register calls from adding duplicate forwarders, which would
        // dispatch every event twice.
        if (listenersRegistered) return
        listenersRegistered = true
        AppLifecycleManager.registerActivityLifecycleCallbacks(ActivityLifecycleForwarder())
        AppLifecycleManager.registerAppStatusListener(ForegroundForwarder())
    }

    fun unregister(mediaId: String) {
        mediaCallbacks.remove(mediaId)
    }

    fun dispatchResumed(activity: Activity) {
        mediaCallbacks.entries.forEach {
            it.value.onResumed(activity)
        }
    }

    fun dispatchPaused(activity: Activity) {
        mediaCallbacks.entries.forEach {
            it.value.onPaused(activity)
        }
    }

    fun dispatchBackground() {
        mediaCallbacks.entries.forEach {
            it.value.onBackground()
        }
    }

    fun dispatchForeground() {
        mediaCallbacks.entries.forEach {
            it.value.onForeground()
        }
    }

    private class ActivityLifecycleForwarder : SimpleActivityLifecycleCallbacks() {
        override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)
            dispatchResumed(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            super.onActivityPaused(activity)
            dispatchPaused(activity)
        }
    }

    private class ForegroundForwarder : AppStatusListener {
        /**
         * The activity argument is not passed on, so callbacks only learn that the app moved to
         * the foreground or background.
         */
        override fun onForeground(activity: Activity?) {
            dispatchForeground()
        }

        override fun onBackground(activity: Activity?) {
            dispatchBackground()
        }
    }

}
