package cn.callerio.news.ui.newtask.dialog

/**
 * The task center's guide dialog. The page only asks whether it is up before it shows its own
 * coin guide; nothing in this app puts it up.
 */
class TaskGuideDialog private constructor() {
    companion object {
        fun isShowing(): Boolean = false
    }
}
