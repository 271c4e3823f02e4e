/*
 * Hosts a web page for a market ad task, loading a URL taken from intent extras into a native or
 * X5 WebViewWrapper and passing the visited URLs, scrolls and the task start to MarketTaskHelper.
 * onCreate reads the extras and closes at once if the URL or task ID is missing. Otherwise it
 * builds the web view, registers a title callback, and either loads the URL or shows an error view
 * when anti-capture blocking is active. Page progress of 80 or more starts the task once, and
 * pausing pauses the helper. Leaving the screen returns the helper's trial result with result code
 * 128.
 */
package cn.callerio.news.ui.market

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseActivity
import cn.callerio.news.basic.utils.log.LogUtils
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.databinding.ActivityMarketWebBinding
import cn.callerio.news.helper.AntiCrawlHelper
import cn.callerio.news.ui.market.helper.MarketTaskHelper
import cn.callerio.news.ui.splash.helper.SplashHelper
import cn.callerio.news.utils.WebViewUtils
import cn.callerio.news.view.webview.game.FileChooserParams
import cn.callerio.news.view.webview.game.JsResult
import cn.callerio.news.view.webview.game.ValueCallback
import cn.callerio.news.view.webview.game.WebChromeClient
import cn.callerio.news.view.webview.game.WebResourceResponse
import cn.callerio.news.view.webview.game.WebViewBuilder
import cn.callerio.news.view.webview.game.WebViewClient
import cn.callerio.news.view.webview.game.WebViewWrapper
import cn.callerio.news.view.webview.jsbridge.JsScrollListener
import com.tencent.smtt.sdk.WebView
import java.io.ByteArrayInputStream
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.abs

/**
 * description ：任务广告web
 */
class MarketAdWebActivity : BaseActivity() {

    private val binding by lazy { ActivityMarketWebBinding.inflate(LayoutInflater.from(activity)) }

    /**
     * Null until initWebView runs, so every use goes through a safe call.
     */
    private var webView: WebViewWrapper? = null
    private val classTarget = MarketAdWebActivity::class.java.simpleName
    private var taskId = ""
    /**
     * Seconds, as read from the intent; startTask gets it multiplied by 1000.
     */
    private var stayTime = -1L
    /**
     * Only the value 1 makes X5 the first choice; any other value tries the native core first.
     */
    private var supportX5 = 0
    private var rewardAmount = 100
    /**
     * Passed unchanged to MarketTaskHelper.reportScroll on each qualifying scroll.
     */
    private var checkInterval = -1
    /**
     * A value of 1 records the first URL with the flag false; any other value records it with the
     * flag true.
     */
    private var taskStandard = 1
    private var taskTotalCount = 6
    private var completedCount = 0
    /**
     * Guards reportExposure so the task starts at most once per activity, even though progress
     * callbacks repeat.
     */
    @Volatile private var reported = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.backButton.setOnClickListener {
            this.finishWithResult()
        }
        binding.titleText.text = ""
        binding.taskTipText.visibility = View.GONE

        binding.progressBar.max = 100
        binding.progressBar.progress = 0
        binding.progressBar.visibility = View.VISIBLE

        val url = intent.getStringExtra("Youth_Market_Url")
        taskId = intent.getStringExtra("Youth_Market_Task_ID") ?: ""
        // Returning here skips web view creation and all helper calls.
        if (url.isNullOrEmpty() || taskId.isEmpty()){
            this.finish()
            return
        }

        // A missing extra yields 0 here, replacing the -1 field default; the same holds for
        // checkInterval below.
        stayTime = intent.getLongExtra("Youth_Market_Stay_Time", 0) // 秒
        supportX5 = intent.getIntExtra("Youth_Market_Support_X5", 0) //0不支持 or 1支持
        rewardAmount = intent.getIntExtra("Youth_Market_Reward_Amount", 100)
        taskStandard = intent.getIntExtra("Youth_Market_Task_Standard", 1)
        checkInterval = intent.getIntExtra("Youth_Market_Check_Interval", 0) //滚动上报间隔
        taskTotalCount = intent.getIntExtra("Youth_Market_Task_Total_Count", 6)
        completedCount = intent.getIntExtra("Youth_Market_Task_Completed_Count", 0)

        // Must run before loadUrl, because the web view is created and attached here.
        initWebView()

        if (taskStandard == 1) {
            MarketTaskHelper.recordUrl(url, false)
        } else {
            MarketTaskHelper.recordUrl(url, true)
        }
        MarketTaskHelper.setTitleCallback { title ->
            if (title.isNullOrEmpty()) {
                binding.taskTipText.visibility = View.GONE
            } else {
                binding.taskTipText.text = title
                binding.taskTipText.visibility = View.VISIBLE
            }
        }

        // With blocking active, the page is never requested and the error view is shown instead;
        // every other case loads the same URL.
        if (SplashHelper.isAntiCaptureEnabled()) {
            if (AntiCrawlHelper.isBlocking()) {
                showContentAsync()
                return
            }
            webView?.loadUrl(url)
        } else {
            webView?.loadUrl(url)
        }
    }

    /**
     * Callers receive result code 128 with the helper's trial result under the "TrialResult"
     * extra.
     */
    private fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("TrialResult", MarketTaskHelper.getTrialResult())
        setResult(128, intent)
        finish()
    }

    /**
     * 启动任务，只执行一次
     */
    private fun reportExposure() {
        if (!reported) {
            reported = true
            // The stay time is converted to milliseconds, for example 30 seconds becomes 30000.
            MarketTaskHelper.startTask(binding.taskStatusView,
                taskId,
                stayTime*1000,
                rewardAmount,
                taskStandard,
                taskTotalCount,
                completedCount)
        }
    }

    /**
     * 防抓包报错关闭网页任务
     */
    private fun showContentAsync() {
        // This is also called from shouldInterceptRequest, so the view and helper work is posted
        // to the UI thread.
        runOnUiThread {
            binding.rewardTaskWebLoading.showError()
            MarketTaskHelper.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    /**
     * While the error view shows, back always closes the screen with a result; otherwise it first
     * walks back through the web history.
     */
    override fun onBackPressed() {
        if (binding.rewardTaskWebLoading.isErrorShowing()) {
            this.finishWithResult()
            super.onBackPressed()
        } else {
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                this.finishWithResult()
                super.onBackPressed()
            }
        }
    }

    /**
     * The back key gets the same handling as onBackPressed, but returns false after going back in
     * history and true once the screen closes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.rewardTaskWebLoading.isErrorShowing()) {
                //防抓包模块显示
                this.finishWithResult()
                return true
            }
            if (webView?.canGoBack() == true) {
                webView?.goBack() // goBack()表示返回webView的上一页面
                return false
            }
            this.finishWithResult()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // The helper is paused before the superclass and web view pause.
        MarketTaskHelper.pause()
        super.onPause()
        webView?.onPause()
    }

    override fun onDestroy() {
        // The web view is destroyed before the activity's own teardown.
        webView?.destroy()
        super.onDestroy()
    }

    private fun initWebView() {
        // With supportX5 of 1 only X5 is tried; otherwise native is tried first and X5 is used if
        // native yields no view.
        webView = if (supportX5 == 1) {
            WebViewBuilder(this).createX5()
        } else {
            val nativeWeb = WebViewBuilder(this).createNative()
            if (nativeWeb?.getView() == null) {
                WebViewBuilder(this).createX5()
            } else {
                nativeWeb
            }
        }
        // Without a usable view the task cannot run, so the user is told and the screen closes.
        if (webView?.getView() == null) {
            YouthToastUtils.show("未找到浏览器内核，暂时无法完成浏览任务~")
            this.finish()
            return
        }
        webView?.let {wrapper ->
            binding.webContainer.addView(wrapper.getView(), 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            if (wrapper.isX5Core()) {
                WebViewUtils.initWebViewX5Settings(wrapper.getView() as WebView)
            } else {
                WebViewUtils.initWebViewSettings(wrapper, true)
            }
            wrapper.setWebViewClient(object : WebViewClient() {
                /**
                 * Web url
                 */
                private val webUrlPattern: Pattern =
                    Pattern.compile("(?i)((?:http|https|ftp|file)://|(?:inline|data|about|javascript):|(?:.*:.*@))(.*)")

                override fun onPageStarted(
                    view: WebViewWrapper?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    LogUtils.e(classTarget, "PageStarted: $url : ${System.currentTimeMillis()}")
                }

                // While blocking, every request gets a fixed text body instead of network content
                // and the error view is shown; returning null lets the request load normally.
                override fun shouldInterceptRequest(view: WebViewWrapper?, url: String?): WebResourceResponse? {
                    //如果防抓包权限控制判断
                    if (SplashHelper.isAntiCaptureEnabled()) {
                        //开关已开启 隐私壁垒拦截
                        if (AntiCrawlHelper.isBlocking()) {
                            showContentAsync()
                            val javascript =
                                "禁止抓包访问"
                            return WebResourceResponse("application/x-javascript",
                                "utf-8", ByteArrayInputStream(javascript.toByteArray()))
                        }
                    }
                    return null
                }

                override fun onPageFinished(view: WebViewWrapper?, url: String?) {
                    LogUtils.e(classTarget, "PageFinished: $url : ${System.currentTimeMillis()}")
                    // Hides the loading state even when progress never reached 80.
                    binding.rewardTaskWebLoading.showContent()
                }

                override fun onReceivedError(
                    view: WebViewWrapper,
                    errorCode: Int,
                    description: String,
                    failingUrl: String?
                ) {
                }

                /**
                 * 判断是 web url
                 */
                private fun isWebUrl(url: String?): Boolean {
                    if (url.isNullOrEmpty()) return false
                    if (url.startsWith("intent://") || url.startsWith("android-app://")) {
                        return false
                    }
                    return webUrlPattern.matcher(url.lowercase(Locale.ROOT)).matches()
                }

                // Every navigation URL is recorded first; web URLs return false so the web view
                // loads them itself.
                override fun shouldOverrideUrlLoading(view: WebViewWrapper?, url: String?): Boolean {
                    LogUtils.d(classTarget, "shouldOverrideUrlLoading: $url")
                    MarketTaskHelper.recordUrl(url, false)
                    //容错 不支持的协议绕过
                    if (isWebUrl(url)) return false
                    LogUtils.e(classTarget, "DeepLink: $url")
                    try {
                        val intent: Intent
                        // The android-app scheme is parsed as such only on API 22 and higher;
                        // everything else is parsed as an intent URI.
                        if ((url ?: "").startsWith("android-app://") &&
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            intent = Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME)
                        } else {
                            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        }
                        // Clearing the component, selector and flags and adding BROWSABLE means
                        // only activities that declare the browsable category can match the parsed
                        // intent.
                        intent.component = null
                        intent.selector = null
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.flags = 0
                        // Starting only a resolvable intent avoids launching when no app handles
                        // it.
                        if (context.packageManager.resolveActivity(intent, 0) != null) {
                            context.startActivity(intent)
                        } else {
                            LogUtils.d(classTarget, "intent cant open: $intent")
                        }
                    } catch (e: Throwable) {
                        // Malformed URIs and launch failures end here; the method still returns
                        // true, so the web view never loads the URL.
                        e.printStackTrace()
                    }
                    return true
                }

            })

            wrapper.setWebChromeClient(object : WebChromeClient() {

                // Returning false leaves new-window requests to the default handling.
                override fun onCreateWindow(
                    view: WebViewWrapper?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?
                ): Boolean {
                    // 不拦截
                    return false
                }

                // The dialog cannot be cancelled, so the page's alert always ends through confirm
                // or cancel.
                override fun onJsAlert(
                    view: WebViewWrapper?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    val b = AlertDialog.Builder(activity)
                    b.setTitle("Confirm")
                    b.setMessage(message)
                    b.setPositiveButton(R.string.ok) { _, _ -> result?.confirm() }
                    b.setNegativeButton(R.string.cancel) { _, _ -> result?.cancel() }
                    b.setCancelable(false)
                    b.create().show()
                    return true
                }

                // Cancelling with back or an outside tap also calls cancel, so the page's confirm
                // never stays waiting.
                override fun onJsConfirm(
                    view: WebViewWrapper?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    val b = AlertDialog.Builder(context)
                    b.setTitle("Confirm")
                    b.setMessage(message)
                    b.setPositiveButton(R.string.ok) { _, _ -> result?.confirm() }
                    b.setNegativeButton(R.string.cancel) { _, _ -> result?.cancel() }
                    b.setOnCancelListener { result?.cancel() }
                    b.create().show()
                    return true
                }

                // The current URL is recorded again whenever a non-null title arrives.
                override fun onReceivedTitle(view: WebViewWrapper?, title: String?) {
                    binding.titleText.text = title ?: ""
                    if (title != null) {
                        MarketTaskHelper.recordUrl(view?.getUrl(), false)
                    }
                }

                // Progress of 80 or more, say 85, shows the content, hides the bar and starts the
                // task; later callbacks repeat this, but the reported flag keeps the start to one.
                override fun onProgressChanged(view: WebViewWrapper?, progress: Int) {
                    binding.progressBar.progress = progress
                    if (progress >= 80) {
                        binding.rewardTaskWebLoading.showContent()
                        binding.progressBar.visibility = View.GONE
                        this@MarketAdWebActivity.reportExposure()
                    }
                }

                override fun onShowFileChooser(
                    webView: WebViewWrapper?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Returning false means no file chooser is shown for the page.
                    return false
                }
            })

            //文件下载监听
            WebViewUtils.setDownloadListener(activity, wrapper, compositeDisposable)

            //页面滚动监听
            wrapper.setScrollListener(object : JsScrollListener {
                override fun onScrollYChanged(oldY: Int, y: Int) {
                    // Only offsets above 20 are reported: y of 15 is ignored, while y of 40 calls
                    // reportScroll with checkInterval.
                    val offsetY = abs(y)
                    LogUtils.e(classTarget, "H5任务页面滚动: $offsetY")
                    if (offsetY > 20) {
                        MarketTaskHelper.reportScroll(checkInterval)
                    }
                }
            })
        }
    }

    companion object {

    }
}
