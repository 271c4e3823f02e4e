/*
 * Holds one web view, created on either core, and forwards calls to it; when the view could not be
 * created, every call does nothing or returns null or false. The two client setters install
 * framework clients that pass each event on to the package's client. They hand that client this
 * wrapper in place of the raw view, and wrap JS results, file-chooser params and callbacks in the
 * package's own types. Each setter call replaces the client the view held before.
 */
package cn.callerio.news.view.webview.game;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import cn.callerio.news.view.webview.jsbridge.JsScrollListener;

/**
 * One web view of either core, the X5 one or the system's, behind the same calls and clients, so
 * that the pages need not know which core they got. The clients are written in Java so that the
 * pages may declare their parameters nullable or not.
 */
public class WebViewWrapper {
    /**
     * Null when the core failed to start, so each method below checks it first.
     */
    private final WebView webView;
    private final boolean x5;

    WebViewWrapper(WebView webView, boolean x5) {
        this.webView = webView;
        this.x5 = x5;
    }

    /** The web view itself, or null when its core could not be created. */
    public View getView() {
        return webView;
    }

    public boolean isX5Core() {
        return x5;
    }

    public void loadUrl(String url) {
        // A null url is ignored rather than passed to the view.
        if (webView != null && url != null) webView.loadUrl(url);
    }

    public String getUrl() {
        return webView == null ? null : webView.getUrl();
    }

    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    public void goBack() {
        if (webView != null) webView.goBack();
    }

    public void onResume() {
        if (webView != null) webView.onResume();
    }

    public void onPause() {
        if (webView != null) webView.onPause();
    }

    public void destroy() {
        if (webView != null) webView.destroy();
    }

    public void setWebViewClient(WebViewClient client) {
        if (webView == null) return;
        // Each callback passes WebViewWrapper.this, so the client sees the same wrapper the page
        // code holds.
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                client.onPageStarted(WebViewWrapper.this, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                client.onPageFinished(WebViewWrapper.this, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                client.onReceivedError(WebViewWrapper.this, errorCode, description, failingUrl);
            }

            @Override
            public android.webkit.WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The request is reduced to its URL string. Returning the app's response replaces
                // the network load, and null lets the load proceed.
                return client.shouldInterceptRequest(WebViewWrapper.this, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // true keeps the web view from loading the URL itself.
                return client.shouldOverrideUrlLoading(WebViewWrapper.this, request.getUrl().toString());
            }
        });
    }

    public void setWebChromeClient(WebChromeClient client) {
        if (webView == null) return;
        webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                return client.onCreateWindow(WebViewWrapper.this, isDialog, isUserGesture, resultMsg);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, android.webkit.JsResult result) {
                // Returning true means the client takes charge of the dialog and must call confirm
                // or cancel on the wrapped result; false shows the web view's default dialog.
                return client.onJsAlert(WebViewWrapper.this, url, message, new JsResult(result));
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, android.webkit.JsResult result) {
                return client.onJsConfirm(WebViewWrapper.this, url, message, new JsResult(result));
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                client.onProgressChanged(WebViewWrapper.this, progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                client.onReceivedTitle(WebViewWrapper.this, title);
            }

            @Override
            public boolean onShowFileChooser(WebView view, android.webkit.ValueCallback<Uri[]> callback, FileChooserParams params) {
                // The method reference adapts the framework callback to the package's
                // ValueCallback, and the framework params are wrapped the same way. A client that
                // returns true must later hand the chosen file URIs to the callback.
                return client.onShowFileChooser(WebViewWrapper.this, callback::onReceiveValue,
                        new cn.callerio.news.view.webview.game.FileChooserParams(params));
            }
        });
    }

    /** Tells the listener the vertical scroll offset as the page scrolls. */
    public void setScrollListener(JsScrollListener listener) {
        if (webView == null) return;
        // The framework reports both offsets, but only the old and new vertical ones are passed
        // on, old first.
        webView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> listener.onScrollYChanged(oldY, y));
    }
}
