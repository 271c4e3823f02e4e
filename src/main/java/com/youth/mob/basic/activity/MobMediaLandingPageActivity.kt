package com.youth.mob.basic.activity

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/** Web page of an ad's privacy, permission or function link (extra "Youth_Mob_Media_Web_Url"). */
class MobMediaLandingPageActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra("Youth_Mob_Media_Web_Url")?.let { webView.loadUrl(it) } ?: finish()
    }
}
