package com.welvovio.sdk.api.ad.views;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows an ad's landing page: the "web_link" extra in a WebView, under the "web_title" extra.
 */
public class MobiusAdWebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        web.setWebViewClient(new WebViewClient());
        web.getSettings().setJavaScriptEnabled(true);
        setContentView(web);
        setTitle(getIntent().getStringExtra("web_title"));
        web.loadUrl(getIntent().getStringExtra("web_link"));
    }
}
