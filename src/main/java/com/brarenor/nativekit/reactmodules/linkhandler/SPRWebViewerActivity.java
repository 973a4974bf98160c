/*
 * An activity whose whole content is a WebView built in code; it loads the URL from the intent
 * once, on creation, and changes none of the WebView's settings.
 */
package com.brarenor.nativekit.reactmodules.linkhandler;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page of the "sourceUrl" extra in a WebView.
 */
public class SPRWebViewerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("sourceUrl"));
    }
}
