/*
 * Shows the introduction page in a WebView built in code as the screen's body.
 */
package com.selrovik.pai;

import android.os.Bundle;
import android.webkit.WebView;

/**
 * Help: the app's function introduction page.
 */
public class HelpActivity extends BaseActivity {

	@Override
	protected void onCreateActivity(Bundle savedInstanceState) {
		super.onCreateActivity(savedInstanceState);
		titleText.setText(R.string.help_account);
		// The help screen hides the title bar's right button.
		rightButton.setVisibility(android.view.View.GONE);
		WebView webView = new WebView(this);
		setBodyView(webView);
		webView.loadUrl("http://static.example/mobile/goeat_funIntro/index.html?v3.2.1");
	}
}
