package cn.callerio.news.view.webview.game;

/**
 * The answer to a page's alert() or confirm(), whichever core shows the page.
 */
public final class JsResult {
    private final android.webkit.JsResult result;

    JsResult(android.webkit.JsResult result) {
        this.result = result;
    }

    public void confirm() {
        result.confirm();
    }

    public void cancel() {
        result.cancel();
    }
}
