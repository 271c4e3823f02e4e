package cn.callerio.news.ui.market.bean

/** A marketing task: an app to install (type 1) for a partner, by its package name. */
class MarketTask(
    var taskId: String? = null,
    var taskType: Int = 0,
    var taskPartner: String = "",
    var packageName: String? = null
)
