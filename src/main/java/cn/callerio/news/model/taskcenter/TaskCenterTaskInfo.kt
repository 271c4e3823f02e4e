package cn.callerio.news.model.taskcenter

/**
 * Header data of the new task center: balances, reward bubbles and the recent withdrawers strip.
 */
data class TaskCenterTaskInfo(
    val cash_balance: String? = null,
    val score_balance: String? = null,
    val bubbleList: List<TaskCenterItemInfo?>? = null,
    val withdraw_detail_avatar_list: List<String>? = null,
    val withdraw_header_title: String? = null,
    val withdraw_header_desc: String? = null,
)
