package cn.callerio.news.ui.reward

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs a step on an activity once it is on screen: at once when it is started, else when it next
 * resumes; never on one that is finishing or gone.
 */
object ActivityRunner {

    @JvmStatic
    fun runOnActivity(activity: Activity, block: (Activity) -> Unit) {
        if (activity.isFinishing || activity.isDestroyed) return
        val lifecycle = (activity as? LifecycleOwner)?.lifecycle
        if (lifecycle == null || lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return block(activity)
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_DESTROY) lifecycle.removeObserver(this)
                if (event == Lifecycle.Event.ON_RESUME) block(activity)
            }
        })
    }
}
