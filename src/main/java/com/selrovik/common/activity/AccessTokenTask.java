package com.selrovik.common.activity;

import android.app.ProgressDialog;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

/**
 * Trades the authorization for an access token; the answer tells whether the account is bound.
 */
class AccessTokenTask extends HttpRequestTask {
	final OAuthLoginActivity activity;

	AccessTokenTask(OAuthLoginActivity activity) {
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
		activity.handleBindResponse(jsonresponse);
	}
}
