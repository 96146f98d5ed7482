/*
 * Handles the reply to the register request that BindStatusTaskCallback sends when an account is
 * not yet bound. It dismisses the shared dialog first. On status 200 it broadcasts the result and
 * finishes the activity; otherwise it shows the server's error message.
 */
package com.selrovik.pai.util;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

class BindRegisterTaskCallback extends HttpRequestTask {
	final AccountBindHelper helper;

	BindRegisterTaskCallback(AccountBindHelper helper) {
		this.helper = helper;
	}

	@Override
	public void failed() {
		helper.progressDialog.dismiss();
		Toast.makeText(helper.activity, "网络异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void success(Object result) {
		JsonResponse response = new JsonResponse();
		response.parseResponse(result);
		helper.progressDialog.dismiss();
		try {
			int status = response.getStatus();
			JSONObject responseJson = response.getResult();
			if (status == 200) {
				Intent intent = new Intent("login.selrovik.broadcast");
				Bundle bundle = new Bundle();
				bundle.putString("result", responseJson.toString());
				intent.putExtras(bundle);
				// Limits the broadcast to receivers in this app's own package.
				intent.setPackage(helper.activity.getPackageName());
				helper.activity.sendBroadcast(intent);
				// Closes the activity that started the bind once the login result has been sent.
				helper.activity.finish();
			} else {
				Toast.makeText(helper.activity,
						responseJson.getString("errormsg"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(helper.activity, "网络异常", Toast.LENGTH_SHORT).show();
		}
	}
}
