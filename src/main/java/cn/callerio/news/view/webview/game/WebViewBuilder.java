package cn.callerio.news.view.webview.game;

import android.content.Context;
import android.webkit.WebView;

/**
 * Creates a {@link WebViewWrapper} on the X5 core or on the system's. A core that fails to start
 * (no system WebView installed, for one) gives a wrapper without a view.
 */
public class WebViewBuilder {
    private final Context context;

    public WebViewBuilder(Context context) {
        this.context = context;
    }

    public WebViewWrapper createX5() {
        WebView view;
        try {
            view = new com.tencent.smtt.sdk.WebView(context);
        } catch (RuntimeException e) {
            view = null;
        }
        return new WebViewWrapper(view, true);
    }

    public WebViewWrapper createNative() {
        WebView view;
        try {
            view = new WebView(context);
        } catch (RuntimeException e) {
            view = null;
        }
        return new WebViewWrapper(view, false);
    }
}
