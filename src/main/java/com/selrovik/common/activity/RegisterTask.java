package com.selrovik.common.activity;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

/**
 * Registers the site's user; the new account comes back bound and is logged in as a bound one.
 * registerUser shows the progress dialog before the task starts.
 */
class RegisterTask extends HttpRequestTask {
	final OAuthLoginActivity activity;

	RegisterTask(OAuthLoginActivity activity) {
		this.activity = activity;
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
