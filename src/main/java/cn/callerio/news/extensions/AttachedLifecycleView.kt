/*
 * This invisible helper child forwards its window-focus changes, along with whether the owner is
 * RESUMED, to the holder's focusCallback.
 */
package cn.callerio.news.extensions

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

// 借助childView的onWindowFocusChanged回调实现WindowFocus判定
class AttachedLifecycleView(
    private val owner: LifecycleOwner,
    private val holder: FocusCallbackHolder,
    context: Context?
) : View(context) {

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        // The super call is kept so View's own focus handling still runs before the flags are
        // forwarded.
        super.onWindowFocusChanged(hasWindowFocus)
        val isResumed = owner.lifecycle.currentState == Lifecycle.State.RESUMED
        holder.focusCallback?.invoke(hasWindowFocus, isResumed)
    }

}
