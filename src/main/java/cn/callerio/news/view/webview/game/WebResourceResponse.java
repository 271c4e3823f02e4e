package cn.callerio.news.view.webview.game;

import java.io.InputStream;

/**
 * A response that the app gives a page's request in place of the network's.
 */
public class WebResourceResponse extends android.webkit.WebResourceResponse {
    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        super(mimeType, encoding, data);
    }
}
