package cn.callerio.news.basic.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shows dialogs one at a time per owner activity: a dialog asked to show while another of its
 * owner is up waits in the queue and shows after that one is dismissed. Overlay dialogs show at
 * once. Listeners bound to a Lifecycle hear of each show and dismiss until it is destroyed.
 */
object DialogManager {
    private val queue = DialogQueue()
    private val showing = mutableListOf<DialogEvent>()
    private val showListeners = CopyOnWriteArrayList<DialogShowListener>()
    private val dismissListeners = CopyOnWriteArrayList<DetachListener>()

    /**
     * Queues [dialog] (just before [follow] when that is queued) and shows it when no other dialog
     * of its owner is showing.
     */
    fun show(dialog: DialogEvent, follow: DialogEvent?) {
        if (dialog in showing || dialog in queue) return
        if (dialog.isSingleIns() && (showing + queue).any { it.owner === dialog.owner && it.javaClass == dialog.javaClass }) return
        if (dialog.isOverlay()) {
            display(dialog)
            return
        }
        queue.enqueueAtFollow(dialog, follow)
        showNext(dialog)
    }

    private fun showNext(of: DialogEvent) {
        expungeStale()
        if (showing.any { it.owner === of.owner }) return
        val next = queue.obtainNext(of) ?: return
        queue.dequeue(next)
        display(next)
    }

    private fun display(dialog: DialogEvent) {
        showing.add(dialog)
        dialog.setOnDetachListener { dismissed ->
            showing.remove(dismissed)
            dismissListeners.forEach { it.onDismiss(dismissed) }
            showNext(dismissed)
        }
        dialog.showInternal()
        showListeners.forEach { it.onShow(dialog) }
    }

    /** Drops the dialogs whose owner is finishing or gone. */
    private fun expungeStale() {
        showing.removeAll { it.owner.isFinishing || it.owner.isDestroyed }
        queue.expungeStaleNode()
    }

    /** Dialogs showing or waiting. */
    fun count(): Int {
        expungeStale()
        return showing.size + queue.size
    }

    fun getShowingCount(): Int {
        expungeStale()
        return showing.size
    }

    fun getShowingDialogs(): List<DialogEvent> = showing.toList()

    fun register(lifecycle: Lifecycle, listener: DialogShowListener) = bind(lifecycle, showListeners, listener)

    fun register(lifecycle: Lifecycle, listener: DetachListener) = bind(lifecycle, dismissListeners, listener)

    private fun <T> bind(lifecycle: Lifecycle, list: MutableList<T>, listener: T) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        list.add(listener)
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    list.remove(listener)
                    lifecycle.removeObserver(this)
                }
            }
        })
    }
}
