package com.selrovik.pai.netdata;

import org.json.JSONObject;

/**
 * A comment on a shop with the taste, service and environment scores it gave.
 */
public class ShopInfoCommentData extends NetData {
	public String userName;
	public String avatarUrl;
	public String content;
	public float tasteScore;
	public float serviceScore;
	public float environmentScore;

	@Override
	public void fromJson(JSONObject json) {
		userName = json.optString("UserName");
		avatarUrl = json.optString("Avatar");
		content = json.optString("Comment");
		tasteScore = (float) json.optDouble("Taste", 0);
		serviceScore = (float) json.optDouble("Serve", 0);
		environmentScore = (float) json.optDouble("Env", 0);
	}
}
