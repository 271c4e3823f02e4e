package cn.callerio.news.model.taskcenter

/** Whether the task is one of the Yuanbao app's install or trial tasks. */
val TaskCenterItemInfo.isYuanbaoTask: Boolean
    get() = action?.endsWith("_yuanbao_task") == true
