package cn.callerio.news.ui.debug

/**
 * A row of the debug page: type 0 is a switch shown [checked], type 1 opens something. A tap runs
 * [action], which may change the row.
 */
class DebugItem(
    val title: String,
    var subtitle: String?,
    val type: Int,
    var checked: Boolean,
    val action: (DebugItem) -> Unit,
)
