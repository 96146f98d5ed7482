/*
 * Drives one HTTP request for OAuthLoginActivity. Before the request runs, it shows a cancelable,
 * indeterminate progress dialog and stores it in the activity's shared field. Success and failure
 * both close that dialog.
 */
package com.selrovik.common.activity;

import android.app.ProgressDialog;
import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

class OAuthLoadCallback extends HttpRequestTask {
	final OAuthLoginActivity activity;

	OAuthLoadCallback(OAuthLoginActivity oauthloginactivity) {
		activity = oauthloginactivity;
	}

	@Override
	public void failed() {
		activity.progressDialog.dismiss();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog = ProgressDialog.show(activity, null, "数据加载中......", true,
				true);
	}

	@Override
	public void start() {
	}

	@Override
	public void success(Object result) {
		JsonResponse jsonresponse = new JsonResponse();
		// On success, the raw result is parsed into a fresh JsonResponse before the dialog closes,
		// and that parsed object is what handleTokenResponse receives.
		jsonresponse.parseResponse(result);
		activity.progressDialog.dismiss();
		activity.handleTokenResponse(jsonresponse);
	}
}
