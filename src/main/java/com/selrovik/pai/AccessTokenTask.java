package com.selrovik.pai;

import com.selrovik.common.http.HttpRequestTask;

/**
 * Answer to Account.setAccessToken for Qzone; the screen reads it.
 */
class AccessTokenTask extends HttpRequestTask {
	final QzoneWeiboBindActivity activity;

	AccessTokenTask(QzoneWeiboBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(Object result) {
		activity.handleResult(result);
	}
}
