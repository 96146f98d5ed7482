package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONObject;

/**
 * Answer to Weibo.getrequesttokenurl for Qzone: keeps the request token and secret and opens the
 * authorization page; on an error the message is shown and the screen closes.
 */
class RequestTokenTask extends HttpRequestTask {
	final QzoneWeiboBindActivity activity;

	RequestTokenTask(QzoneWeiboBindActivity activity) {
		this.activity = activity;
	}

	@Override
	public void failed() {
		activity.progressDialog.dismiss();
		Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
		activity.finish();
	}

	@Override
	public void success(Object result) {
		activity.progressDialog.dismiss();
		JsonResponse response = new JsonResponse();
		response.parseResponse(result);
		JSONObject json = response.getResult();
		if (response.getStatus() == 200) {
			JSONObject token = json.optJSONObject("token");
			QzoneWeiboBindActivity.oauthToken = token.optString("oauth_token");
			QzoneWeiboBindActivity.oauthSecret = token.optString("oauth_token_secret");
			activity.webView.loadUrl(json.optString("url"));
		} else {
			Toast.makeText(activity, json.optString("errormsg"), Toast.LENGTH_SHORT).show();
			activity.finish();
		}
	}
}
