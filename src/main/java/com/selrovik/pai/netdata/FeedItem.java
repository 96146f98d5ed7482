package com.selrovik.pai.netdata;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One entry of a user's feed; its type tells the row to show (5 is the empty row). A share entry
 * names who shared at which shop, and its first share's dish name and photo.
 */
public class FeedItem extends NetData {
	public int type;
	public String userName;
	public String shopName;
	public String name;
	public String image;

	@Override
	public void fromJson(JSONObject json) {
		type = json.optInt("Type");
		userName = json.optString("UserName");
		shopName = json.optString("ShopName");
		JSONArray shares = json.optJSONArray("ShareList");
		if (shares != null && shares.length() > 0) {
			name = shares.optJSONObject(0).optString("Name");
			image = shares.optJSONObject(0).optString("Image");
		}
	}
}
