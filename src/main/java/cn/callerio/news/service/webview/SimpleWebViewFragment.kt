/*
 * onCreateContentView builds a native web view, sets it up from the fragment arguments and loads
 * the url argument. The wrapper is kept in a field so the resume, pause and destroy callbacks can
 * reach it. Subclasses may supply another web view through createWebView.
 */
package cn.callerio.news.service.webview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.callerio.news.base.TitleBarFragment
import cn.callerio.news.basic.utils.UrlOpener
import cn.callerio.news.config.ConfigKeys
import cn.callerio.news.utils.WebViewUtils
import cn.callerio.news.view.webview.game.WebChromeClient
import cn.callerio.news.view.webview.game.WebViewBuilder
import cn.callerio.news.view.webview.game.WebViewClient
import cn.callerio.news.view.webview.game.WebViewWrapper

/**
 * A web page under a title bar: the "url" argument, titled with the title argument or else the
 * page's own title, with the user agent argument when there is one. Links that are not web links
 * open in the app that takes them.
 */
open class SimpleWebViewFragment : TitleBarFragment() {
    private var webView: WebViewWrapper? = null

    protected open fun createWebView(context: Context) = WebViewBuilder(context).createNative()

    override fun onCreateContentView(context: Context?, inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        // The field is set before the view is checked, so the lifecycle calls still reach the
        // wrapper when it has no view.
        val web = createWebView(inflater.context).also { webView = it }
        // Without a view, a text stands in and no page is loaded.
        val view = web.getView() ?: return TextView(inflater.context).apply { text = "未找到浏览器内核" }
        WebViewUtils.initWebViewSettings(web, true)
        // The view is cast to Android's WebView to reach its settings. An empty or absent agent
        // keeps the default.
        arguments?.getString(ConfigKeys.USER_AGENT)?.takeIf { it.isNotEmpty() }?.let { (view as WebView).settings.userAgentString = it }
        web.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(view: WebViewWrapper?, title: String?) {
                // A title argument is set in onViewCreated and is never replaced by the page's
                // title.
                if (arguments?.getString(ConfigKeys.TITLE).isNullOrEmpty()) setTitleText(title.orEmpty())
            }
        })
        web.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebViewWrapper?, url: String?): Boolean {
                // Returning false lets the web view load http, https and null urls itself. Any
                // other scheme, such as "tel:123", goes to openDeepLink, and true keeps the web
                // view from loading it.
                if (url == null || url.startsWith("http:") || url.startsWith("https:")) return false
                UrlOpener.openDeepLink(inflater.context, url)
                return true
            }
        })
        web.loadUrl(arguments?.getString("url"))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateContentView and sets an empty title when the argument is absent,
        // which the page's title can then fill.
        setTitleText(arguments?.getString(ConfigKeys.TITLE).orEmpty())
        // Game style hides the host activity's action bar.
        if (arguments?.getBoolean(ConfigKeys.IS_GAME_STYLE) == true) (activity as? AppCompatActivity)?.supportActionBar?.hide()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The web view is destroyed before the fragment's view goes.
        webView?.destroy()
        super.onDestroyView()
    }
}
