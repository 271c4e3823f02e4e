/*
 * On every lifecycle event of the observed owner, this reports the group's current window focus
 * and whether that owner is RESUMED to the holder's stateCallback, and does nothing if no callback
 * is set.
 */
package cn.callerio.news.extensions

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * @Description: 借助androidx.lifecycle扩展
 */
class AttachLifecycleObserver(
    private val owner: LifecycleOwner,
    private val holder: FocusCallbackHolder,
    private val group: ViewGroup
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val isResumed = owner.lifecycle.currentState == Lifecycle.State.RESUMED
        holder.stateCallback?.invoke(group.hasWindowFocus(), isResumed)
    }
}
