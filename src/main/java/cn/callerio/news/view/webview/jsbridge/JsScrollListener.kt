package cn.callerio.news.view.webview.jsbridge

/**
 * Told the page's vertical scroll offset whenever it changes.
 */
interface JsScrollListener {
    fun onScrollYChanged(oldY: Int, y: Int)
}
