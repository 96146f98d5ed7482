/*
 * Watches a WebView's navigation for a URL containing access_token and hands it to the Authorize
 * object. Page start, page finish and URL overrides each run the same check against tokenHandled
 * before calling handleToken, and start and finish also cancel the progress dialog if it is
 * showing.
 */
package com.selrovik.pai;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AuthWebViewClient extends WebViewClient {

	final Authorize authorize;
	
	AuthWebViewClient(Authorize authorize)
	{
		super();
		this.authorize = authorize;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		// urls carrying an access token are not written to the log
		Log.d("backurl", "page finished:" + (url.indexOf("access_token") != -1 ? "[token url]" : url));
		if(url.indexOf("access_token") != -1 && !authorize.tokenHandled)
		{
			authorize.handleToken(url);
		}
		if (authorize.progressDialog != null && authorize.progressDialog.isShowing()) {
			authorize.progressDialog.cancel();
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Log.d("backurl", "page start:" + (url.indexOf("access_token") != -1 ? "[token url]" : url));
		if(url.indexOf("access_token") != -1 && !authorize.tokenHandled)
		{
			authorize.handleToken(url);
		}
		if (authorize.progressDialog != null && authorize.progressDialog.isShowing()) {
			authorize.progressDialog.cancel();
		}
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if(url.indexOf("access_token") != -1 && !authorize.tokenHandled)
		{
			authorize.handleToken(url);
		}
		// Returning false lets the WebView load every URL itself, the token URL included.
		return false;
	}
}
