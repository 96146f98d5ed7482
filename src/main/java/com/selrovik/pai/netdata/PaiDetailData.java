package com.selrovik.pai.netdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One pai as Pai.getInfoV3 answers it (its "info"), for the detail page: the photo, its author,
 * shop, tags, like state and counts. replies stays null: the comments come with Comment.getList.
 */
public class PaiDetailData extends NetData {
	/** The author's badge: icon url and kind, as AvatarLoader draws them. */
	public static class UserIcon {
		public String icon;
		public int iconType;
	}

	public int id;
	public String userId;
	public String userName;
	public String avatarUrl;
	public UserIcon user = new UserIcon();
	public String time;
	public String name;
	public String coverUrl;
	public String label;
	public int price;
	public int score;
	public int shopId;
	public String shopName;
	public String address;
	public String[] tags;
	public boolean liked;
	public int shareCount;
	public int replyCount;
	public ArrayList replies;

	@Override
	public String getApiMethod() {
		return "Pai.getInfoV3";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		JSONObject info = json.getJSONObject("info");
		id = info.getInt("Id");
		userId = info.getString("UserId");
		userName = info.getString("UserName");
		avatarUrl = info.getString("Avatar");
		user.icon = info.optString("VipIcoUrl");
		user.iconType = info.optInt("VipType");
		time = info.getString("PubTime");
		name = info.getString("Title");
		coverUrl = info.getString("Cover");
		label = info.getString("Comment");
		price = (int) info.getDouble("Price");
		score = info.getInt("FeelType");
		shopId = info.getInt("ShopId");
		shopName = info.getString("ShopName");
		address = info.getString("Addr");
		JSONArray tagList = info.optJSONArray("Tags");
		if (tagList != null && tagList.length() > 0) {
			tags = new String[tagList.length()];
			for (int i = 0; i < tags.length; i++) {
				tags[i] = tagList.getString(i);
			}
		}
		liked = info.getBoolean("IsLiked");
		shareCount = info.getInt("SameShareCnt");
		replyCount = info.optInt("CmtCnt");
	}
}
