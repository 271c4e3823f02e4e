package cn.callerio.news.basic.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cn.callerio.news.basic.utils.log.LogUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's one event bus: posted events reach the subscribers of their class on the posting
 * thread. The last event of each class is kept, so a sticky subscriber gets it at once.
 * Subscriptions bound to a Lifecycle end when it is destroyed.
 */
class EventBus private constructor() {
    private val subject = PublishSubject.create<Any>().toSerialized()
    private val sticky = ConcurrentHashMap<Class<*>, Any>()

    fun post(event: Any) {
        sticky[event.javaClass] = event
        subject.onNext(event)
    }

    fun <T : Any> subscribe(type: Class<T>, consumer: Consumer<in T>): Disposable =
        subject.ofType(type).subscribe { deliver(consumer, it) }

    /** An ActivityResumeEvent reaches only a resumed [lifecycle]: a page under another hears not of its resume. */
    fun <T : Any> subscribe(lifecycle: Lifecycle, type: Class<T>, consumer: Consumer<in T>): Disposable =
        bind(lifecycle, subject.ofType(type).filter { it !is ActivityResumeEvent || lifecycle.currentState == Lifecycle.State.RESUMED }
            .subscribe { deliver(consumer, it) })

    /** As [subscribe], and first hands over the last event of [type] posted so far, if any. */
    fun <T : Any> subscribeSticky(lifecycle: Lifecycle, type: Class<T>, consumer: Consumer<in T>): Disposable {
        val disposable = subscribe(lifecycle, type, consumer)
        sticky[type]?.let { if (!disposable.isDisposed && (it !is ActivityResumeEvent || lifecycle.currentState == Lifecycle.State.RESUMED)) deliver(consumer, type.cast(it)) }
        return disposable
    }

    private fun <T> deliver(consumer: Consumer<in T>, event: T) {
        try {
            consumer.accept(event)
        } catch (e: Exception) {
            LogUtils.logError("EventBus", e)
        }
    }

    private fun bind(lifecycle: Lifecycle, disposable: Disposable): Disposable {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            disposable.dispose()
        } else {
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        disposable.dispose()
                        lifecycle.removeObserver(this)
                    }
                }
            })
        }
        return disposable
    }

    companion object {
        private val instance = EventBus()

        @JvmStatic
        fun getInstance(): EventBus = instance
    }
}
