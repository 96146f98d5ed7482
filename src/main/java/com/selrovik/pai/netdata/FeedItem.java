package com.selrovik.pai.netdata;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One entry of a user's feed; its type tells the row to show (5 is the empty row). An entry is a
 * shop visit: the shop, when and where, and the first photo shared there (its ShareId, dish name,
 * words and image).
 */
public class FeedItem extends NetData {
	public int type;
	public int userId;
	public String userName;
	public int shopId;
	public String shopName;
	public String createTime;
	public String city;
	public int shareId;
	public String name;
	public String content;
	public String image;

	@Override
	public void fromJson(JSONObject json) {
		type = json.optInt("Type");
		userId = json.optInt("UserId");
		userName = json.optString("UserName");
		shopId = json.optInt("ShopId");
		shopName = json.optString("ShopName");
		createTime = json.optString("CreateTime");
		city = json.optString("City");
		JSONArray shares = json.optJSONArray("ShareList");
		JSONObject share = shares == null ? null : shares.optJSONObject(0);
		if (share != null) {
			shareId = share.optInt("ShareId");
			name = share.optString("Name");
			content = share.optString("Content");
			image = share.optString("Image");
		}
	}
}
