/*
 * Parses the send-code reply with JsonResponse and shows a toast on RegV3Activity. Status 200
 * gives a fixed "code sent" notice, any other status gives the server's errormsg, and a failed
 * request gives a network notice.
 */
package com.selrovik.pai;

import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

/**
 * Answer to Common.sendCode: says whether the code was sent.
 */
class SmsCodeCallback extends HttpRequestTask {
	final RegV3Activity activity;

	SmsCodeCallback(RegV3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void failed() {
		Toast.makeText(activity, "你当前的网络未连接或比较慢，请稍后重试", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void success(Object result) {
		JsonResponse response = new JsonResponse();
		response.parseResponse(result);
		if (response.getStatus() == 200) {
			Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, response.getResult().optString("errormsg"), Toast.LENGTH_SHORT).show();
		}
	}
}
