package com.selrovik.pai.netdata;

import com.selrovik.pai.CommentTarget;

import org.json.JSONObject;

/**
 * One entry of a timeline: a photo a user shared (its ShareId), with the dish, shop, text and
 * time, how many like it and whether the signed-in user does. Comments are written about it.
 */
public class TimelineItem extends NetData implements CommentTarget {
	public int id;
	public String userName;
	public String name;
	public String shopName;
	public String content;
	public String cover;
	public String time;
	public int likeCount;
	public boolean liked;

	@Override
	public int getId() {
		return id;
	}

	@Override
	public void fromJson(JSONObject json) {
		id = json.optInt("ShareId");
		userName = json.optString("UserName");
		name = json.optString("Name");
		shopName = json.optString("ShopName");
		content = json.optString("Content");
		cover = json.optString("Cover");
		time = json.optString("CreateTime");
		likeCount = json.optInt("LikeCnt");
		liked = json.optBoolean("IsLiked");
	}
}
