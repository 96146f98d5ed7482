package com.selrovik.pai.netdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the users near a point: the server's "total" and the "list" of NearbyUser.
 */
public class NearbyListResponse extends NetData {
	public int total;
	public ArrayList list = new ArrayList();

	@Override
	public String getApiMethod() {
		return "Social.getNearbyUsers";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		total = json.optInt("total");
		JSONArray array = json.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			NearbyUser user = new NearbyUser();
			user.fromJson(array.getJSONObject(i));
			list.add(user);
		}
	}
}
