/*
 * Passes the raw, unparsed result of the request to SinaWeiboBindActivity.onBindResult; only
 * success is overridden here.
 */
package com.selrovik.pai;

import com.selrovik.common.http.HttpRequestTask;

/**
 * Answer to Account.setAccessToken; the screen reads it.
 */
class SinaAccessTokenTaskCallback extends HttpRequestTask {
	final SinaWeiboBindActivity activity;

	SinaAccessTokenTaskCallback(SinaWeiboBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(Object result) {
		activity.onBindResult(result);
	}
}
