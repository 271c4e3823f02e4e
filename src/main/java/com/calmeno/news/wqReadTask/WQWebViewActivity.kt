/*
 * Shows one web page full screen, using the URL passed to launch. The page loads into a web view
 * built at runtime, configured for its core, and placed in a container. Links using http or https
 * load inside the view. Any other scheme is parsed as an intent and started in an external app.
 * When no app matches, a web fallback URL from that intent is loaded instead. Back steps through
 * page history before it leaves the screen. Resume, pause and destroy events are passed on to the
 * web view.
 */
package com.calmeno.news.wqReadTask

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseActivity
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.basic.utils.immersionbar.ImmersionBarUtils
import cn.callerio.news.databinding.ActivityWqWebActivityBinding
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.WebViewUtils
import cn.callerio.news.view.webview.game.WebResourceResponse
import cn.callerio.news.view.webview.game.WebViewBuilder
import cn.callerio.news.view.webview.game.WebViewClient
import cn.callerio.news.view.webview.game.WebViewWrapper

import com.tencent.smtt.sdk.WebView

class WQWebViewActivity : BaseActivity() {

    private val binding by lazy { ActivityWqWebActivityBinding.inflate(layoutInflater) }
    /**
     * This is null when the activity starts without the extra, and it is passed to loadUrl
     * unchanged.
     */
    private val newsUrl by lazy { intent.getStringExtra(NEWS_URL) }
    /**
     * Defaults to true when the extra is absent. When false, the activity closes after handing a
     * link to another app.
     */
    private val isAutoJump by lazy { intent.getBooleanExtra(AUTO_JUMP, true) }
    /**
     * Stays null until setupWebView runs, so every lifecycle method uses safe calls.
     */
    private var webView: WebViewWrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBarUtils.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init()
        setupWebView()
        setupBackButton()
    }

    private fun setupBackButton() {
            binding.ivBack.setOnClickListener { view ->
                finishOnClick(view)
            }
    }

    private fun finishOnClick(view: View?) {
        finish()
    }

    private fun setupWebView() {
        webView = WebViewBuilder(activity).createX5()
        // Index 0 places the web view beneath any other children of the container.
        binding.flWebContainer.addView(webView?.getView(), 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        webView?.let {
            if (it.isX5Core()) {
                // The X5 core uses its own WebView type, which needs a separate settings routine
                // and this cast.
                WebViewUtils.initWebViewX5Settings(it.getView() as WebView)
            } else {
                WebViewUtils.initWebViewSettings(it, true)
            }
            it.setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(webView: WebViewWrapper?, url: String?) {

                }

                override fun onPageStarted(webView: WebViewWrapper?, url: String?, favicon: Bitmap?) {

                }

                override fun onReceivedError(webView: WebViewWrapper?, errorCode: Int, description: String?, failingUrl: String?) {
                }

                override fun shouldInterceptRequest(webView: WebViewWrapper?, url: String?): WebResourceResponse? {
                    return null
                }

                override fun shouldOverrideUrlLoading(view: WebViewWrapper?, url: String?): Boolean {
                    // Null or empty URLs fall back to the web view's default handling.
                    if (url.isNullOrEmpty()) {
                        return false
                    }
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        return false
                    }
                    // Non-web schemes are handed to an external app, or to the page's fallback URL
                    try {
                        val intent = if (url.startsWith("android-app://")) Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME) else Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // With component and selector cleared, the target is resolved only from
                        // the intent's action, data and the BROWSABLE category.
                        intent.component = null
                        intent.selector = null
                        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                        // A null result means no installed activity can take the intent.
                        if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            runCatching {
                                // A failed launch is swallowed here, and the autoJump check below
                                // still runs.
                                startActivity(intent)
                            }
                            if (!isAutoJump) {
                                finish()
                            } else {
                                LogUtils.log("", "autoJump = $isAutoJump")
                            }
                        } else {
                            if (fallbackUrl == null || !(fallbackUrl.startsWith("http:") || fallbackUrl.startsWith("https:"))) {
                                ToastUtils.showToast("打开外部应用失败，请检查应用是否安装！")
                            } else {
                                view?.loadUrl(fallbackUrl)
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        ToastUtils.showToast("打开外部应用失败，请检查应用是否安装！")
                    }
                    // True is returned for every non-web scheme, even after a failure, so the web
                    // view never tries to load that URL itself.
                    return true
                }
            })
            it.setWebChromeClient(ChromeClientHandler())
            it.loadUrl(newsUrl)
        }
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onBackPressed() {
        // Back first walks the page history and leaves the activity only when there is no earlier
        // page.
        if (webView?.canGoBack() == true){
            webView?.goBack()
        }else{
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onDestroy() {
        // The web view is destroyed before the activity's own teardown.
        webView?.destroy()
        super.onDestroy()
    }

    companion object {
        private const val NEWS_URL = "NEWS_URL"
        private const val AUTO_JUMP = "AUTO_JUMP"

        /**
         * Stores the URL and the autoJump flag as extras for onCreate to read.
         */
        fun launch(activity: Context, newsUrl: String, autoJump: Boolean) {
            val intent = Intent(activity, WQWebViewActivity::class.java)
            intent.putExtra(NEWS_URL, newsUrl)
            intent.putExtra(AUTO_JUMP, autoJump)
            activity.startActivity(intent)
        }
    }
}
