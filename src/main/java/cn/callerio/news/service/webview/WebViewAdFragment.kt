package cn.callerio.news.service.webview

/** The web page of an ad or browse task, on the system core. */
class WebViewAdFragment : SimpleWebViewFragment()
