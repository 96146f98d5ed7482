package com.selrovik.pai.netdata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of a request about the user: the user's profile and the server's message.
 */
public class UserInfoResponse extends NetData {
	public UserInfoData user;
	public String message;

	@Override
	public String getApiMethod() {
		return "Wo.getMyInfo";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		message = json.optString("message");
		user = new UserInfoData();
		user.fromJson(json);
	}
}
