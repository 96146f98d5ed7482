package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.pai.util.UserHelper;

/**
 * Answer to Account.reg / Account.regbyphone: a registered user is signed in at once and the
 * screen closes; otherwise the server's message is shown.
 */
class RegisterCallback extends HttpRequestTask {
	final RegV3Activity activity;

	RegisterCallback(RegV3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void failed() {
		activity.progressDialog.dismiss();
		Toast.makeText(activity, "你当前的网络未连接或比较慢，请稍后重试", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void success(Object result) {
		activity.progressDialog.dismiss();
		JsonResponse response = new JsonResponse();
		response.parseResponse(result);
		if (response.getStatus() == 200) {
			UserHelper.saveLoginInfo(response.getResult(), activity);
			PaiApp.getInstance().setLoggedIn(true);
			Toast.makeText(activity, "注册成功", Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			Toast.makeText(activity, response.getResult().optString("errormsg"), Toast.LENGTH_SHORT).show();
		}
	}
}
