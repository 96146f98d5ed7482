/*
 * Handles the reply to bindConnect's bind-status request. If the account is already bound, it
 * broadcasts the result and finishes the activity. If not, it fills the same parameter map with a
 * nickname, a generated email and a random password, and sends a register request that
 * BindRegisterTaskCallback handles. The shared dialog is dismissed here except when that register
 * request starts; in that case the register callback dismisses it.
 */
package com.selrovik.pai.util;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.common.util.DateUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.PaiApp;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class BindStatusTaskCallback extends HttpRequestTask {
	final AccountBindHelper helper;
	HashMap params;

	BindStatusTaskCallback(AccountBindHelper helper, HashMap params) {
		this.helper = helper;
		this.params = params;
	}

	@Override
	public void failed() {
		Toast.makeText(this.helper.activity, "网络异常", Toast.LENGTH_SHORT).show();
		helper.progressDialog.dismiss();
	}

	@Override
	public void success(Object result) {
		// Stays true on every path except the one that starts the register request, so the dialog
		// stays up while that request runs.
		boolean flag = true;
		JsonResponse response = new JsonResponse();
		response.parseResponse(result);

		try {
			int status = response.getStatus();
			JSONObject responseJson = response.getResult();
			if (status == 200) {
				if (responseJson.getBoolean("bind_status")) {
					Intent intent = new Intent("login.selrovik.broadcast");
					Bundle bundle = new Bundle();
					bundle.putString("result", responseJson.toString());
					intent.putExtras(bundle);
					intent.setPackage(this.helper.activity.getPackageName());
					this.helper.activity.sendBroadcast(intent);
					this.helper.activity.finish();
				} else {
					flag = false;
					JSONObject info = responseJson.getJSONObject("info");
					this.params.put("nick", info.getString("Nick"));
					// The email's local part is the current time as 14 digits in yyyyMMddHHmmss
					// form, followed by @mail.example.
					String emailPart = DateUtil.format(new Date(),
							"yyyyMMddHHmmss");
					String email = emailPart + "@mail.example";
					this.params.put("email", email);
					// Takes 130 random bits and writes them in base 32, giving a password of at
					// most 26 characters.
					this.params.put("pwd", new BigInteger(130, new SecureRandom()).toString(32));
					TaskUtil.startTask(
							new BindRegisterTaskCallback(this.helper), PaiApp
									.buildApiUrl("Account.connectbindreg"),
							this.params);
					flag = false;
				}
			} else {
				Toast.makeText(helper.activity,
						responseJson.getString("errormsg"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(helper.activity, "网络异常", Toast.LENGTH_SHORT).show();
		}

		if (flag) {
			helper.progressDialog.dismiss();
		}

	}
}
