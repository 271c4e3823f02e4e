package cn.callerio.news.mob.module.promote.bean

/** 推广应用任务：合作方任务ID与应用包名 */
class PromoteMediaValueData(val taskId: String?, val packageName: String?)
