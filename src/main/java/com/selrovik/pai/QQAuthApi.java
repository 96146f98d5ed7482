package com.selrovik.pai;

import android.net.Uri;

/**
 * Tencent Weibo's OAuth 1.0 pages.
 */
class QQAuthApi {

	/**
	 * The page where the user authorizes the request token for the app with key appKey; it
	 * returns to callback with oauth_verifier.
	 */
	static String getRequestUrl(String appKey, String appSecret, String callback, String token) {
		return Uri.parse("http://open.t.qq.example/cgi-bin/authorize").buildUpon()
				.appendQueryParameter("oauth_token", token)
				.appendQueryParameter("oauth_consumer_key", appKey)
				.appendQueryParameter("oauth_callback", callback).build().toString();
	}
}
