package cn.callerio.news.basic.base

/** Told when DialogManager shows a dialog. */
fun interface DialogShowListener {
    fun onShow(dialog: DialogEvent)
}
