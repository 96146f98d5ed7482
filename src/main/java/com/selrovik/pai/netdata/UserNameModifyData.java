package com.selrovik.pai.netdata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to a nickname change: the server's message, shown when not empty.
 */
public class UserNameModifyData extends NetData {
	public String message;

	@Override
	public String getApiMethod() {
		return "Account.modifyUserName";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		message = json.optString("message");
	}
}
