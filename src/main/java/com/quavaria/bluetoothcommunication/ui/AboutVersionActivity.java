/*
 * Shows an HTML page bundled in res/raw in a WebView, chosen by the integer "flag" extra of the
 * launching intent.
 */
package com.quavaria.bluetoothcommunication.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.velnono.mobile.R;

public class AboutVersionActivity extends Activity {

	private WebView mWebView;

	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bt_about_version);
		// A missing extra reads as 0; 1 loads about.html, 2 loads guild.html, and any other value
		// leaves the WebView empty.
		int flag = getIntent().getIntExtra("flag", 0);
		Log.v("btlog", "##############flag " + flag);
		if (flag == 1) {
			mWebView = (WebView) findViewById(R.id.bt_about_web);
			mWebView.loadUrl("file:///android_res/raw/" + "about.html");
		} else if (flag == 2) {

			mWebView = (WebView) findViewById(R.id.bt_about_web);
			mWebView.loadUrl("file:///android_res/raw/" + "guild.html");
		}
	};

}
