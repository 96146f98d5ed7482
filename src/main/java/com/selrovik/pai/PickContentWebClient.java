/*
 * Stops the WebView from following links. Each URL goes to UrlRouter.openHttpUrl, and returning
 * true tells the WebView the load was handled.
 */
package com.selrovik.pai;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrovik.pai.util.UrlRouter;

class PickContentWebClient extends WebViewClient {
	private final PickContentActivity activity;

	PickContentWebClient(PickContentActivity activity) {
		this.activity = activity;
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlRouter.openHttpUrl(this.activity, url);
		return true;
	}
}
