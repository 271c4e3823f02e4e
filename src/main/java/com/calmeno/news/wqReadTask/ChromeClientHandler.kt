/*
 * Supplies the web-chrome callbacks for the article web view. Pages cannot open extra windows or
 * file pickers. Every JavaScript alert or confirm is accepted at once without showing anything, so
 * scripts never wait on the user. Progress and title updates are ignored.
 */
package com.calmeno.news.wqReadTask

import android.net.Uri
import android.os.Message

import cn.callerio.news.view.webview.game.FileChooserParams
import cn.callerio.news.view.webview.game.JsResult
import cn.callerio.news.view.webview.game.ValueCallback
import cn.callerio.news.view.webview.game.WebChromeClient
import cn.callerio.news.view.webview.game.WebViewWrapper

class ChromeClientHandler : WebChromeClient() {
    override fun onCreateWindow(
        webView: WebViewWrapper?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // Returning false declines the request, so no second window is created.
        return false
    }

    override fun onJsAlert(webView: WebViewWrapper?, url: String?, message: String?, result: JsResult?): Boolean {
        // Confirming answers the dialog as if OK were pressed, and returning true marks it as
        // handled here, so no dialog is drawn.
        result?.confirm();
        return true;
    }

    override fun onJsConfirm(
        webView: WebViewWrapper?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        // A script's confirm() call therefore always receives the positive answer.
        result?.confirm();
        return true;
    }

    override fun onProgressChanged(webView: WebViewWrapper?, newProgress: Int) {

    }

    override fun onReceivedTitle(webView: WebViewWrapper?, title: String?) {

    }

    override fun onShowFileChooser(
        webView: WebViewWrapper?,
        filePathCallback: ValueCallback<Array<Uri?>?>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        return false
    }
}
