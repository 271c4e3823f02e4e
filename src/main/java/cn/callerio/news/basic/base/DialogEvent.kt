package cn.callerio.news.basic.base

import android.app.Activity

/**
 * A dialog that DialogManager queues: shown one at a time per owner activity, the next after a
 * dismiss.
 */
interface DialogEvent {
    /** The activity the dialog shows over. */
    val owner: Activity

    /** Shows the dialog for real; DialogManager calls it when its turn comes. */
    fun showInternal()

    /** Called back once when the dialog goes away. */
    fun setOnDetachListener(listener: DetachListener)

    fun isShowing(): Boolean

    /** False once the owner is finishing or gone: such a dialog is dropped from the queue. */
    fun isValid(): Boolean = !owner.isFinishing && !owner.isDestroyed

    /** True for a dialog of which one per owner is enough: another of its class is not queued. */
    fun isSingleIns(): Boolean = false

    /** True for a dialog that shows at once over whatever is showing, outside the queue. */
    fun isOverlay(): Boolean = false
}
