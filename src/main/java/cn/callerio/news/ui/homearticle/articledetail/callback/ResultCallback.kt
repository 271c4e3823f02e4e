package cn.callerio.news.ui.homearticle.articledetail.callback

/** The outcome of an action: a result, or an error message. */
interface ResultCallback<T> {
    fun onResult(value: T)
    fun onError(message: String)
}
