package cn.callerio.news.basic.event

/** Posted when the app's server config has been fetched again. */
class ConfigRefreshEvent
