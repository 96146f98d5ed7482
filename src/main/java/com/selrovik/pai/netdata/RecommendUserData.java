package com.selrovik.pai.netdata;

import org.json.JSONObject;

/**
 * A user who recommends a shop: id, name, avatar, follower count and whether I follow them (1).
 */
public class RecommendUserData extends NetData {
	public int uid;
	public String userName;
	public String avatar;
	public int countOfFollow;
	public int isFollowed;

	@Override
	public void fromJson(JSONObject json) {
		uid = json.optInt("UserId");
		userName = json.optString("UserName");
		avatar = json.optString("Avatar");
		countOfFollow = json.optInt("FollowCnt");
		isFollowed = json.optInt("IsFollowed");
	}
}
