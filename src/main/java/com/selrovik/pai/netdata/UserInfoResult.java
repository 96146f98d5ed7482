package com.selrovik.pai.netdata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Another user's profile, asked for by their id under "uid", with whether the signed-in user
 * follows them.
 */
public class UserInfoResult extends UserInfoResponse {
	public boolean following;

	@Override
	public String getApiMethod() {
		return "Wo.getUserInfo";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		super.fromJson(json);
		following = json.getJSONObject("info").optBoolean("IsFollow");
	}
}
