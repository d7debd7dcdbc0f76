/*
 * Shows the page at the "url" extra inside the app. start() stores the url and title. initData
 * then sets the bar title, wires the back button and loads the page with JavaScript turned on.
 */
package com.velnono.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.velnono.mobile.R;

/**
 * Shows a web page under the title bar; the title may be null.
 */
public class WebViewActivity extends BaseActivity {

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_webview;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.webView);
        // JavaScript is off by default in a WebView, so pages that rely on it need this setting.
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links tapped in the page load in this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
