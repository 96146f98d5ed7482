package com.selrovik.pai.util;

import android.text.TextUtils;

import com.sina.weibo.sdk.a.a_2;

public abstract class WeiboAuthRequest {

	private static final String logTag = WeiboAuthRequest.class.getName();
	protected a_2 authToken;

	public WeiboAuthRequest(a_2 token) {
		authToken = token;
	}

	protected void sendAuthorized(String url, com.sina.weibo.sdk.c.h params,
			String httpMethod, com.sina.weibo.sdk.c.g listener) {
		if (authToken == null || TextUtils.isEmpty(url) || params == null
				|| TextUtils.isEmpty(httpMethod) || listener == null) {
			com.sina.weibo.sdk.d.a.c(logTag, "Argument error!");
			return;
		}

		params.a("access_token", authToken.c());
		com.sina.weibo.sdk.c.a.a(url, params, httpMethod, listener);
	}

}
