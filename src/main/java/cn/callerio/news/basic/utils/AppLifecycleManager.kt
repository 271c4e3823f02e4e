/*
 * Keeps its state in this object, so attach resets that state and must run before activity events
 * arrive. The framework calls each lifecycle method on the main thread. Both lists are
 * copy-on-write, so adding a callback or listener while a dispatch is iterating leaves that
 * dispatch unchanged.
 */
package cn.callerio.news.basic.utils

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import cn.callerio.news.basic.event.ActivityResumeEvent
import cn.callerio.news.basic.event.EventBus
import cn.callerio.news.basic.utils.lifecycle.AppStatusListener
import cn.callerio.news.basic.utils.lifecycle.SimpleActivityLifecycleCallbacks
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's activity lifecycle, registered once by the application: it keeps the resumed
 * activity, tells registered callbacks of each activity event and registered listeners of the
 * app's foreground and background switches, and posts an ActivityResumeEvent on each resume, once
 * the activity and its fragments are resumed.
 */
object AppLifecycleManager : SimpleActivityLifecycleCallbacks() {
    /**
     * Relayed in the order they were added; duplicates are not filtered, so a callback added twice
     * is called twice.
     */
    private val callbacks = CopyOnWriteArrayList<Application.ActivityLifecycleCallbacks>()
    private val statusListeners = CopyOnWriteArrayList<AppStatusListener>()
    /**
     * Weak, so keeping it does not hold a destroyed activity in memory; null before the first
     * create.
     */
    private var current: WeakReference<Activity>? = null
    /**
     * Activities started but not yet stopped. When activity A opens activity B, B starts before A
     * stops, so the count goes 1, 2, 1 and never reaches 0 in between, and no background switch is
     * reported.
     */
    private var started = 0

    /**
     * Null when no activity is kept or the kept one has been garbage-collected.
     */
    val currentActivity: Activity? get() = current?.get()

    /** Starts following [app]'s activities, from none started. */
    fun attach(app: Application) {
        // A repeated attach counts again from zero; registered callbacks and listeners are kept.
        current = null
        started = 0
        app.registerActivityLifecycleCallbacks(this)
    }

    fun registerActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        callbacks.add(callback)
    }

    fun registerAppStatusListener(listener: AppStatusListener) {
        statusListeners.add(listener)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        current = WeakReference(activity)
        callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityStarted(activity: Activity) {
        // The post-increment compares the old value, so only the 0 to 1 start reports the
        // foreground, and it does so before the callbacks see the start.
        if (started++ == 0) statusListeners.forEach { it.onForeground(activity) }
        callbacks.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
        callbacks.forEach { it.onActivityResumed(activity) }
        // Below Android Q the platform never calls onActivityPostResumed, so the event is queued
        // on the decor view and runs after the resume has finished. From Q on,
        // onActivityPostResumed posts it instead, so each resume gives one event.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            activity.window.decorView.post { EventBus.getInstance().post(ActivityResumeEvent()) }
        }
    }

    override fun onActivityPostResumed(activity: Activity) {
        EventBus.getInstance().post(ActivityResumeEvent())
    }

    override fun onActivityPaused(activity: Activity) {
        callbacks.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        callbacks.forEach { it.onActivityStopped(activity) }
        // The pre-decrement fires only when the last started activity stops, after the callbacks
        // have seen the stop.
        if (--started == 0) statusListeners.forEach { it.onBackground(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        callbacks.forEach { it.onActivityDestroyed(activity) }
        // Compares by identity, so destroying an older activity does not clear a newer current
        // one.
        if (current?.get() === activity) current = null
    }
}
