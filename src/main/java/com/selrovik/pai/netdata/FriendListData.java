package com.selrovik.pai.netdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The users a user follows (userid), whom the user can @: a "list" of AtUser.
 */
public class FriendListData extends NetData {
	public ArrayList<AtUser> list = new ArrayList<AtUser>();

	@Override
	public String getApiMethod() {
		return "Follow.getFollowUserByUid";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		JSONArray array = json.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			AtUser user = new AtUser();
			user.fromJson(array.getJSONObject(i));
			list.add(user);
		}
	}
}
