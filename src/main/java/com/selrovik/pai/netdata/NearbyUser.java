package com.selrovik.pai.netdata;

import org.json.JSONObject;

/**
 * One user near me: id, name, avatar, sex (0 female, 1 male), age and the distance the server
 * gives.
 */
public class NearbyUser extends NetData {
	public int userId;
	public String userName;
	public String avatar;
	public int sex;
	public int age;
	public String distance;

	@Override
	public void fromJson(JSONObject json) {
		userId = json.optInt("UserId");
		userName = json.optString("UserName");
		avatar = json.optString("Avatar");
		sex = json.optInt("Sex");
		age = json.optInt("Age");
		distance = json.optString("Distance");
	}
}
