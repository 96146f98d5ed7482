/*
 * Base class for Weibo API calls that need a user token. Subclasses call sendAuthorized, which
 * adds the token as the access_token parameter and passes the request to the Weibo SDK's
 * asynchronous runner.
 */
package com.selrovik.pai.util;

import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public abstract class WeiboAuthRequest {

	private static final String logTag = WeiboAuthRequest.class.getName();
	protected Oauth2AccessToken authToken;

	public WeiboAuthRequest(Oauth2AccessToken token) {
		authToken = token;
	}

	protected void sendAuthorized(String url, com.sina.weibo.sdk.net.WeiboParameters params,
			String httpMethod, com.sina.weibo.sdk.net.RequestListener listener) {
		// A missing token, url, params, method or listener logs an error and returns without
		// calling the listener.
		if (authToken == null || TextUtils.isEmpty(url) || params == null
				|| TextUtils.isEmpty(httpMethod) || listener == null) {
			android.util.Log.e(logTag, "Argument error!");
			return;
		}

		// Writes into the caller's own params object.
		params.put("access_token", authToken.getToken());
		com.sina.weibo.sdk.net.AsyncWeiboRunner.request(url, params, httpMethod, listener);
	}

}
