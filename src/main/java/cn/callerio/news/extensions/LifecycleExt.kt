/*
 * Turns Android lifecycle events into plain callbacks. LifecycleEventObserverExt routes each event
 * to its function, and the Lifecycle extensions register one for resume and pause.
 * ObservableBoolean.observe ties a data-binding property callback to a lifecycle so that the
 * callback is removed on destroy.
 */
package cn.callerio.news.extensions

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** A lifecycle observer built from one function per event. */
class LifecycleEventObserverExt(
    private val onCreate: () -> Unit = {},
    private val onStart: () -> Unit = {},
    private val onResume: () -> Unit = {},
    private val onPause: () -> Unit = {},
    private val onStop: () -> Unit = {},
    private val onDestroy: () -> Unit = {}
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Events without a case, such as ON_ANY, fall to the empty else branch and are ignored.
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate()
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {}
        }
    }
}

/** Calls [onResume] each time the owner resumes, and [onPause] each time it pauses. */
fun Lifecycle.addLifecycleListener(onResume: () -> Unit = {}, onPause: () -> Unit = {}) {
    addObserver(LifecycleEventObserverExt(onResume = onResume, onPause = onPause))
}

fun Lifecycle.runOnFocus(onResume: () -> Unit = {}, onPause: () -> Unit = {}) = addLifecycleListener(onResume, onPause)

/**
 * Calls [onChanged] with each new value until [lifecycle] is destroyed, and when [sticky] at once
 * with the current one.
 */
fun ObservableBoolean.observe(lifecycle: Lifecycle, sticky: Boolean, onChanged: (Boolean) -> Unit) {
    // A destroyed lifecycle sends no ON_DESTROY to a newly added observer, so the property
    // callback would never be removed; returning here keeps it from being added.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = onChanged(get())
    }
    addOnPropertyChangedCallback(callback)
    lifecycle.addObserver(LifecycleEventObserverExt(onDestroy = { removeOnPropertyChangedCallback(callback) }))
    // The sticky call comes after both registrations, so a change made inside onChanged is also
    // delivered.
    if (sticky) onChanged(get())
}

fun ObservableBoolean.observeWithLifecycle(lifecycle: Lifecycle, sticky: Boolean, onChanged: (Boolean) -> Unit) =
    observe(lifecycle, sticky, onChanged)
