package com.selrovik.pai.netdata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What is new in the user's timeline since a feed id: how many posts ("Count") and the avatar of
 * the latest poster ("Avatar").
 */
public class FeedInfoResult extends NetData {
	public int count;
	public String avatar;

	@Override
	public String getApiMethod() {
		return "Feed.getFeedInfo";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		count = json.getInt("Count");
		avatar = json.getString("Avatar");
	}
}
