/*
 * Builds its WebView in code as the whole content view and loads the url extra when present. Back
 * walks the page history, and the view is destroyed with the activity.
 */
package cn.callerio.news.mob.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.callerio.news.basic.base.BaseActivity

/** A plain web page of the ad module, at the "Youth_Url" extra. */
class MobWebViewActivity : BaseActivity() {
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this).apply {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()
            // Without the extra nothing is loaded and the page stays blank.
            intent.getStringExtra("Youth_Url")?.let { loadUrl(it) }
        }
        setContentView(webView)
    }

    override fun onBackPressed() {
        if (webView?.canGoBack() == true) webView?.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView?.destroy()
        super.onDestroy()
    }
}
