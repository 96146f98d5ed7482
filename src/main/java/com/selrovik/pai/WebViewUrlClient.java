/*
 * Sends every link the web view would follow to UrlRouter.openHttpUrl; returning true keeps the
 * WebView from loading the url itself.
 */
package com.selrovik.pai;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrovik.pai.util.UrlRouter;

class WebViewUrlClient extends WebViewClient {
	final WebViewActivity activity;
	
	WebViewUrlClient(WebViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlRouter.openHttpUrl(activity, url);
		return true;
	}
	
}
