package cn.callerio.news.view.webview.game;

import android.net.Uri;
import android.os.Message;

/**
 * The browser-side events of a {@link WebViewWrapper}: windows, JS dialogs, progress, title and
 * file inputs. Each keeps the web view's default unless overridden.
 */
public abstract class WebChromeClient {
    public boolean onCreateWindow(WebViewWrapper view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return false;
    }

    public boolean onJsAlert(WebViewWrapper view, String url, String message, JsResult result) {
        return false;
    }

    public boolean onJsConfirm(WebViewWrapper view, String url, String message, JsResult result) {
        return false;
    }

    public void onProgressChanged(WebViewWrapper view, int progress) {
    }

    public void onReceivedTitle(WebViewWrapper view, String title) {
    }

    public boolean onShowFileChooser(WebViewWrapper view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        return false;
    }
}
