package com.selrovik.pai;

import android.text.TextUtils;

import com.selrovik.common.http.HttpRequestTask;
import com.selrovik.common.net.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user's info for PublishSocialActivity: the coins the user has (Wealth) and
 * whether a phone is bound. With a bound phone the server asks for no code, so the phone and
 * code fields are hidden and left out; failed leaves them shown and the count hidden.
 */
class UserInfoCallback2 extends HttpRequestTask {
	final PublishSocialActivity activity;

	UserInfoCallback2(PublishSocialActivity activity) {
		super();
		this.activity = activity;
	}

	public void failed() {
	}

	public void start() {
	}

	public void success(Object obj) {
		try {
			JsonResponse response = new JsonResponse();
			response.parseResponse(obj);
			if (response.getStatus() == 200) {
				JSONObject info = response.getResult().getJSONObject("info");
				activity.coinCount = info.optInt("Wealth");
				activity.phoneHidden = !TextUtils.isEmpty(info.optString("Phone"));
				activity.setPhoneVisible(!activity.phoneHidden);
				activity.updateCoinCount();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
