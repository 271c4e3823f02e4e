/*
 * Null-tolerant visibility helpers, a mm:ss formatter, layout inflation, click filtering and a
 * looping scale animation for views and ViewPager2. throttle is the only function that reads or
 * writes the file-level lastClickTime.
 */
package cn.callerio.news.extensions

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewpager2.widget.ViewPager2
import cn.callerio.news.basic.utils.YouthReflectUtils
import cn.callerio.news.utils.BreatheInterpolator
import cn.callerio.news.utils.JsonUtils
import cn.callerio.news.utils.NClick

/**
 * @Description: Kt useful functions
 */

private var lastClickTime: Long = 0

/**
 * visibility
 */
fun View?.hide() {
    if (this == null) {
        return
    }
    visibility = View.GONE
}

fun View?.show() {
    if (this == null) {
        return
    }
    visibility = View.VISIBLE
}

fun View?.isVisible(): Boolean {
    return (this != null && visibility == View.VISIBLE)
}

fun View?.setVisible(visible: Boolean) {
    if (this == null) {
        return
    }
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * invisibility
 */
fun View?.isGone(): Boolean {
    return (this != null && visibility == View.GONE)
}

fun View?.setGone(gone: Boolean) {
    if (this == null) {
        return
    }
    visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * json
 */
fun Any.toJson2(): String {
    return JsonUtils.toJson(this)
}

fun formatDuration(duration: Long): String {
    // The input is a count of seconds, and minutes are not wrapped into hours, so 125 gives 02:05
    // and 3725 gives 62:05.
    val minutes = duration / 60
    val second = duration % 60
    return (if (minutes < 10) "0$minutes" else minutes.toString()) + ":" +
        if (second < 10) "0$second" else second.toString()
}

/**
 * touch slop
 */
fun ViewPager2.increaseTouchSlop() {
    runCatching {
        val scaledTouchSlop = ViewConfiguration.get(context).scaledPagingTouchSlop
        // Four times the platform paging slop is written reflectively into the mTouchSlop of the
        // pager's internal mRecyclerView, so a longer drag is needed before paging starts; any
        // failure is swallowed by runCatching.
        val mul = scaledTouchSlop * 4
        val reflect = YouthReflectUtils.on(this)
        reflect.field("mRecyclerView").set("mTouchSlop", mul)
    }
}

/**
 * layout
 */
fun ViewGroup.inflateView(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
}

/**
 * click
 */
fun throttle(intervalMillis: Long = 500L, action: () -> Unit) {
    // One timestamp is shared by every throttle call. With the default 500 ms, an action 300 ms
    // after the last accepted one is dropped, even if it is a different action.
    if (System.currentTimeMillis() - lastClickTime > intervalMillis) {
        lastClickTime = System.currentTimeMillis()
        action()
    }
}

fun View.setFastClickListener(onClickListener: View.OnClickListener) {
    setOnClickListener {
        filterFastClick(onClickListener, it)
    }
}

private fun filterFastClick(onClickListener: View.OnClickListener, it: View?) {
    // Clicks for which NClick.isFastClick reports true are discarded.
    if (NClick.isFastClick(it)) {
        return
    }
    onClickListener.onClick(it)
}

/**
 * breathing
 */
fun startBreathing(view: View?): ObjectAnimator {
    return ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1F, 1.1F, 1F),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1F, 1.1F, 1F)
    ).apply {
        duration = 1500
        // A repeat count of -1 is ValueAnimator.INFINITE, so the 1500 ms pulse from scale 1 to 1.1
        // and back loops until the caller cancels the returned animator.
        repeatCount = -1
        interpolator = BreatheInterpolator()
    }.also {
        it.start()
    }
}
