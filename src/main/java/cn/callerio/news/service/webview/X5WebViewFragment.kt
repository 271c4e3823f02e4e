package cn.callerio.news.service.webview

import android.content.Context
import cn.callerio.news.view.webview.game.WebViewBuilder

/** The web page on the X5 core; the "is_game_style" argument shows it without the title bar. */
open class X5WebViewFragment : SimpleWebViewFragment() {
    override fun createWebView(context: Context) = WebViewBuilder(context).createX5()
}
