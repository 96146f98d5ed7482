package com.selrovik.common.activity;

import android.app.ProgressDialog;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

/**
 * Gets the request token and the site's authorization url for the binding page.
 */
class OauthWebViewTokenTask extends HttpRequestTask {
	final OauthWebViewActivity activity;

	OauthWebViewTokenTask(OauthWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog = ProgressDialog.show(activity, null, "数据加载中......", true, true);
	}

	@Override
	public void failed() {
		activity.progressDialog.dismiss();
	}

	@Override
	public void success(Object result) {
		JsonResponse jsonresponse = new JsonResponse();
		jsonresponse.parseResponse(result);
		activity.progressDialog.dismiss();
		activity.handleTokenResponse(jsonresponse);
	}
}
