package com.selrovik.pai.netdata;

import org.json.JSONObject;

/**
 * The answer to following a user: the server's message.
 */
public class FollowResultData extends NetData {
	public String message;

	@Override
	public String getApiMethod() {
		return "Follow.follow";
	}

	@Override
	public void fromJson(JSONObject json) {
		message = json.optString("message");
	}
}
