package cn.callerio.news.utils

import android.os.SystemClock
import android.view.View

/**
 * Counts clicks: [toDo] runs once [count] clicks came each within [intervalMillis] of the one
 * before. The companion tells repeated taps (within half a second) from real ones.
 */
abstract class NClick<T>(private val count: Int, private val intervalMillis: Long) {
    private var clicks = 0
    private var last = 0L

    abstract fun toDo(objects: Array<out T>)

    fun nClick(vararg objects: T) {
        val now = SystemClock.elapsedRealtime()
        clicks = if (now - last <= intervalMillis) clicks + 1 else 1
        last = now
        if (clicks >= count) {
            clicks = 0
            toDo(objects)
        }
    }

    companion object {
        private const val FAST_MILLIS = 500L
        private var lastClick = -FAST_MILLIS

        /** True for a tap within half a second of the last one that counted; such taps are ignored. */
        fun isFastClick(view: View? = null): Boolean {
            val now = SystemClock.elapsedRealtime()
            // A clock that went back (a new run of the app's clock) starts afresh.
            if (now - lastClick in 0 until FAST_MILLIS) return true
            lastClick = now
            return false
        }

        fun isNotFastClick(): Boolean = !isFastClick()
    }
}
