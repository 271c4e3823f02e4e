package cn.callerio.news.basic.base

/** Told when a queued dialog goes away. */
fun interface DetachListener {
    fun onDismiss(dialog: DialogEvent)
}
