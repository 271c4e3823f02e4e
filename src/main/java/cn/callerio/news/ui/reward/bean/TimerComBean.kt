package cn.callerio.news.ui.reward.bean

/** A task that pays its [reward_action] once the user stayed [time] seconds on the page that a nav opened. */
class TimerComBean(val reward_action: String? = null, val time: Int = 0)
