/*
 * View helpers: a throttled click listener, dp to pixel conversion, and screen size in pixels and
 * dp, all taken from system display metrics.
 */
package com.youth.mob.basic.helper

import android.content.res.Resources
import android.os.SystemClock
import android.view.View

private const val FAST_CLICK_INTERVAL = 500L

/** Click listener that drops a tap coming within 500 ms of the last one. */
fun View.filterFastClickListener(listener: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Each listener keeps its own last time, so taps at 1000, 1300 and 1600 ms run, are
        // dropped, and run.
        if (now - lastClickTime >= FAST_CLICK_INTERVAL) {
            lastClickTime = now
            listener(it)
        }
    }
}

/**
 * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
 */
val Number.dp2px: Int
    get() = (toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun getScreenWidthPixels() = Resources.getSystem().displayMetrics.widthPixels

fun getScreenHeightPixels() = Resources.getSystem().displayMetrics.heightPixels

fun getScreenWidthDensityPixels() = getScreenWidthPixels() / Resources.getSystem().displayMetrics.density

fun getScreenHeightDensityPixels() = getScreenHeightPixels() / Resources.getSystem().displayMetrics.density
