package com.selrovik.common.activity;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the authorization to bind the site to the signed-in user. On success the site's access
 * token from the answer is kept in the app's preferences under the key the app reads it from,
 * and the page closes.
 */
class OauthVerifyTask extends HttpRequestTask {
	final OauthWebViewActivity activity;

	OauthVerifyTask(OauthWebViewActivity activity) {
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
		JSONObject json = jsonresponse.getResult();
		try {
			if (jsonresponse.getStatus() == 200) {
				activity.prefs.putString("connect_site_access_token_" + activity.pageData.getSiteId(),
						json.getString("access_token"));
				Toast.makeText(activity, "绑定成功", Toast.LENGTH_SHORT).show();
				activity.finish();
			} else {
				Toast.makeText(activity, json.getString("errormsg"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
}
