package cn.callerio.news.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import cn.callerio.news.view.webview.game.WebViewWrapper
import io.reactivex.disposables.CompositeDisposable
import java.io.File

/**
 * Settings shared by the app's web pages, their downloads, and clearing what the pages stored.
 */
object WebViewUtils {

    /** Scripts and DOM storage on; [useCache] loads from the cache when it can, else always from the network. */
    @JvmStatic
    fun initWebViewSettings(wrapper: WebViewWrapper, useCache: Boolean) {
        (wrapper.getView() as? WebView)?.let { init(it, useCache) }
    }

    @JvmStatic
    fun initWebViewX5Settings(webView: com.tencent.smtt.sdk.WebView) = init(webView, true)

    private fun init(webView: WebView, useCache: Boolean) = webView.settings.run {
        javaScriptEnabled = true
        domStorageEnabled = true
        useWideViewPort = true
        loadWithOverviewMode = true
        cacheMode = if (useCache) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_NO_CACHE
    }

    /** A file that the page downloads is handed to the system, which opens or saves it. */
    @JvmStatic
    fun setDownloadListener(activity: Activity, wrapper: WebViewWrapper, disposable: CompositeDisposable) {
        (wrapper.getView() as? WebView)?.setDownloadListener { url, _, _, _, _ ->
            runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        }
    }

    /** Removes the pages' cookies, storage and cache. */
    @JvmStatic
    fun destroyWebViewClear(context: Context?) {
        context ?: return
        CookieManager.getInstance().removeAllCookies(null)
        File(context.applicationInfo.dataDir, "app_webview").deleteRecursively()
        File(context.cacheDir, "WebView").deleteRecursively()
    }
}
