package com.youth.mob.basic.manager.assist.bean

/** A promotion task the ad server offers the user. */
class MobAssistTask(var taskId: String = "", var taskName: String = "")
