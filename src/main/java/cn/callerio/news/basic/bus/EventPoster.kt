package cn.callerio.news.basic.bus

/** Posts events on the app's [EventBus], for callers that only post. */
object EventPoster {
    @JvmStatic
    fun getDefault() = this

    fun post(event: Any) {
        EventBus.getInstance().post(event)
    }
}
