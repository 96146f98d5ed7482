/*
 * Turns a Sina login into a bind result for site 3. When isBind is true, it sends the token to the
 * addConnect endpoint, with the Sina uid as both secret and openid, and leaves the outcome to
 * SinaBindTaskCallback. Otherwise it only stores the uid and token in userConfig and reports
 * success with isBind false.
 */
package com.selrovik.pai.util;

import android.widget.Toast;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.pai.PaiApp;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.util.HashMap;

class SinaBindListener implements SinaAuthCallback {
	final AccountBindHelper helper;
	final boolean isBind;

	final BindCallback callback;

	SinaBindListener(AccountBindHelper helper, boolean isBind,
			BindCallback callback) {
		this.helper = helper;
		this.isBind = isBind;
		this.callback = callback;
	}

	@Override
	public void onSinaAuthSuccess(Oauth2AccessToken accessToken) {
		Logger.log( "bind sina listener success");
		if (this.isBind) {
			String url = PaiApp
					.buildApiUrl("Account.addConnect");
			HashMap params = new HashMap();
			params.put("uid", PaiApp.userConfig.getUid());
			params.put("ssid", PaiApp.userConfig.getSsid());
			params.put("siteid", Integer.toString(3));
			params.put("token", accessToken.getToken());
			params.put("secret", accessToken.getUid());
			params.put("openid", accessToken.getUid());
			TaskUtil.startTask(new SinaBindTaskCallback(this, accessToken), url,
					params);
		} else {
			// No server call happens on this path; the binding exists only in userConfig.
			PaiApp.userConfig.setSiteUid(Integer.valueOf(3), accessToken.getUid());
			PaiApp.userConfig.setSiteToken(Integer.valueOf(3), accessToken.getToken());
			if (callback != null) {
				callback.onBindSuccess(false, 3);
			}
		}
	}

	/**
	 * Reports failure with the isBind value this listener was made with.
	 */
	@Override
	public void onSinaAuthFailure(String error_code) {
		Toast.makeText(helper.activity, error_code, Toast.LENGTH_SHORT).show();
		if (this.callback != null) {
			this.callback.onBindFailure(this.isBind, 3);
		}
	}
}
