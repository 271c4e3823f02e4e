/*
 * This is a one-shot attach listener. Once the watched view reaches a window, it looks up the
 * view-tree LifecycleOwner of lifecycleView and connects both a lifecycle observer and a
 * focus-sensing child view to the shared FocusCallbackHolder.
 */
package cn.callerio.news.extensions

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner

class AttachStateListener(
    private val watchedView: View,
    private val lifecycleView: View,
    private val group: ViewGroup,
    private val holder: FocusCallbackHolder
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Removing itself first makes the setup run once; without this, each reattach would add
        // another observer and another child view.
        watchedView.removeOnAttachStateChangeListener(this)
        val lifecycleOwner = lifecycleView.findViewTreeLifecycleOwner()
        if (lifecycleOwner != null) {
            val observer = AttachLifecycleObserver(lifecycleOwner, holder, group)
            lifecycleOwner.lifecycle.addObserver(observer)
            val comLifecycle = AttachedLifecycleView(lifecycleOwner, holder, group.context)
            group.addView(comLifecycle)
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
    }

}
