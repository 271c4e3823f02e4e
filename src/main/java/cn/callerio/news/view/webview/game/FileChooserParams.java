package cn.callerio.news.view.webview.game;

/**
 * What a page's file input asks for.
 */
public final class FileChooserParams {
    public final android.webkit.WebChromeClient.FileChooserParams params;

    FileChooserParams(android.webkit.WebChromeClient.FileChooserParams params) {
        this.params = params;
    }
}
