/*
 * Handles the server's reply to the Sina addConnect request. Status 200 stores the Sina uid and
 * token for site 3. Any other status clears them and the saved Sina login, so the next attempt
 * authorizes from the start. The callback is told with isBind true, and the server's errormsg is
 * shown in both cases.
 */
package com.selrovik.pai.util;

import android.widget.Toast;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;
import com.selrovik.pai.PaiApp;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import org.json.JSONException;
import org.json.JSONObject;

class SinaBindTaskCallback extends HttpRequestTask {
	final SinaBindListener listener;
	final Oauth2AccessToken sinaToken;

	SinaBindTaskCallback(SinaBindListener listener, Oauth2AccessToken sinaToken) {
		this.listener = listener;
		this.sinaToken = sinaToken;
	}

	@Override
	public void success(Object result) {
		JsonResponse response = new JsonResponse();
		response.parseResponse(result);

		try {
			int status = response.getStatus();
			JSONObject responseJson = response.getResult();
			// errormsg is read before the status is checked, so a reply without it goes to the
			// catch and reports failure even with status 200.
			String errorMsg = responseJson.getString("errormsg");
			if (status == 200) {
				PaiApp.userConfig.setSiteUid(Integer.valueOf(3), sinaToken.getUid());
				PaiApp.userConfig.setSiteToken(Integer.valueOf(3),
						sinaToken.getToken());
				if (this.listener.callback != null) {

					this.listener.callback.onBindSuccess(true, 3);
				}
			} else {
				PaiApp.userConfig.setSiteUid(Integer.valueOf(3), "");
				PaiApp.userConfig.setSiteToken(Integer.valueOf(3), "");
				
				SinaAuthUtil.clearSinaToken(listener.helper.activity);
				if (this.listener.callback != null) {
					this.listener.callback.onBindFailure(true, 3);
				}
			}

			Toast.makeText(this.listener.helper.activity, errorMsg, Toast.LENGTH_SHORT).show();
		} catch (JSONException e) {
			e.printStackTrace();
			if (this.listener.callback != null) {
				this.listener.callback.onBindFailure(true, 3);
			}
		}
	}
}
