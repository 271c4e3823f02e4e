package cn.callerio.news.model.event

/** Posted when a push or deep link arrives while HomeActivity is open. */
class ThirdStartAppOnlineMessageEvent
