package cn.callerio.news.ui.taskcenter.dialog

/**
 * The analytics names of a common reward dialog: its pop-up, and the events of its button, close
 * and task taps.
 */
data class TaskCenterDialogParam @JvmOverloads constructor(
    val popId: String,
    val popName: String = "",
    val buttonName: String = "",
    val closeEvent: String = "",
    val taskEvent: String = "",
    val source: String = ""
)
