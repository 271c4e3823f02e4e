package cn.callerio.news.model

/**
 * One withdraw amount of the withdraw page; type 81 is the withdraw task that a reward video unlocks.
 */
data class NewWithDrawItem(
    val money: String? = null,
    val msg: String? = null,
    val is_tomorrow: Int = 0,
    val label: String? = null,
    val icon: String? = null,
    val leftTopLabel: String? = null,
    val top_title: String? = null,
    val bottom_title: String? = null,
    val title_total: String? = null,
    val title_num: String? = null,
    val type: Int = 0,
    val youthMediaConfig: YouthMediaConfig? = null,
)
