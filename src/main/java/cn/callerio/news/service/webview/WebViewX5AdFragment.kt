package cn.callerio.news.service.webview

/** The web page of an ad or browse task, on the X5 core. */
class WebViewX5AdFragment : X5WebViewFragment()
