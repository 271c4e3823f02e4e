/*
 * Implements DialogEvent without any UI. Showing only sets a flag. Dismissing clears the flag,
 * notifies the detach listener, and then drops the listener.
 */
package cn.callerio.news.mob.ui.dialog

import android.app.Activity

import cn.callerio.news.basic.base.DetachListener
import cn.callerio.news.basic.base.DialogEvent

class ModulePlaceholderDialog(private val context: Activity) : DialogEvent {

    private var listener: DetachListener? = null
    private var showing = false

    fun show() { showInternal() }
    /**
     * Dropping the listener after notifying means a second dismiss does not notify it again.
     */
    fun dismiss() { showing = false; listener?.onDismiss(this); listener = null }

    override fun showInternal() { showing = true }
    override fun setOnDetachListener(listener: DetachListener) { this.listener = listener }
    override fun isShowing() = showing
    override val owner get() = context
}
