package cn.callerio.news.mob.module.assist

/** 辅助任务：等待安装的应用包名 */
class MediaAssistData(val packageName: String?)
