package cn.callerio.news.model.taskcenter

/**
 * True for the install and trial tasks of a partner app.
 */
val TaskCenterItemInfo.isYuanbaoTask: Boolean
    get() = action == "install_yuanbao_task" || action == "start_yuanbao_task"
