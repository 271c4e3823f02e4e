package cn.callerio.news.view.webview.game;

import android.graphics.Bitmap;

/**
 * The page events of a {@link WebViewWrapper}, the same for either core. Each does nothing unless
 * overridden.
 */
public abstract class WebViewClient {
    public void onPageStarted(WebViewWrapper view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebViewWrapper view, String url) {
    }

    public void onReceivedError(WebViewWrapper view, int errorCode, String description, String failingUrl) {
    }

    /** A response for the request, or null to load it from the network. */
    public WebResourceResponse shouldInterceptRequest(WebViewWrapper view, String url) {
        return null;
    }

    /** True when the app handled the link, false to load it in the page. */
    public boolean shouldOverrideUrlLoading(WebViewWrapper view, String url) {
        return false;
    }
}
