/*
 * Receives the result of loginQQ from the Tencent SDK. A completed login's openid, access token
 * and expiry go to bindConnect for site 6. An error is appended as a JSON log entry to http.log in
 * the crash log folder. A cancel does nothing.
 */
package com.selrovik.pai.util;

import android.util.Log;

import com.selrovik.common.data.HttpRequestErrorLogData;
import com.selrovik.common.util.FileUtil;
import com.selrovik.common.util.JsonUtil;
import com.selrovik.pai.PaiApp;
import com.selrovik.pai.config.PathConfig;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class QqLoginListener implements IUiListener {
	final AccountBindHelper helper;
	final long startTime;

	QqLoginListener(AccountBindHelper helper, long startTime) {
		this.helper = helper;
		this.startTime = startTime;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete(Object response) {
		Log.d("=dev", "login QQ success");

		try {
			// A reply missing openid, access_token or expires_in throws JSONException, which is
			// only printed, so no bind request or dialog follows.
			JSONObject loginRes = new JSONObject(response.toString());
			String openId = loginRes.getString("openid");
			String accessToken = loginRes.getString("access_token");
			long expiresIn = loginRes.getLong("expires_in");
			long curTimeMillis = System.currentTimeMillis();
			helper.bindConnect(
					PaiApp.buildApiUrl("Account.bindconnectstatus"),
					6, openId, accessToken, openId, curTimeMillis + expiresIn);
		} catch (JSONException e){
			e.printStackTrace();
		}
	}

	@Override
	public void onError(UiError e) {
		// Milliseconds since loginQQ began, e.g. 2500 for a 2.5 second attempt; the start time
		// itself is logged in seconds.
		int spendTime = (int) (System.currentTimeMillis() - startTime);
		int now = (int) (startTime / 1000L);
		HttpRequestErrorLogData logData = new HttpRequestErrorLogData(
				11111,
				"http://www.qq.com", e.errorMessage, spendTime, now);
		String content = JsonUtil.objectToJsonString(logData);

		try {
			FileUtil.putFileContent(PathConfig.crashLogsDir + "http.log",
					content, true);
		} catch (IOException ioException) {
			ioException.printStackTrace();
		}
	}
}
