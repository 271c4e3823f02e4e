package cn.callerio.news.mob.module.wap.bean

/** A wap boost task: the page to open, its title and the user agent to open it as. */
class WapBoostConfig(val url: String? = null, val title: String? = null, val user_agent: String? = null) {
    fun checkParamsValidity() = !url.isNullOrEmpty() && (url.startsWith("http:") || url.startsWith("https:"))
}
