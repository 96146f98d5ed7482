package com.selrovik.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the site's pages in the web view; the callback url that ends the authorization goes back
 * to the activity as a new intent, as the system would deliver it.
 */
class OauthWebViewClient extends WebViewClient {
	final OauthWebViewActivity activity;

	OauthWebViewClient(OauthWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith(activity.pageData.getCallback())) {
			activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			return true;
		}
		return false;
	}
}
