package cn.callerio.news.helper

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the running trial timers by key until their task is done or replaced.
 */
object TrialTimerManager {

    private val timers = ConcurrentHashMap<String, TrialTimer>()

    fun put(key: String, timer: TrialTimer?) {
        timer?.let { timers[key] = it }
    }

    fun remove(key: String) {
        timers.remove(key)
    }
}
