package com.selrovik.pai.netdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The offers to eat together near a point (lat, lng, offset, limit): a "list" of DatingInfo.
 */
public class NearbyDatingData extends NetData {
	public ArrayList list = new ArrayList();

	@Override
	public String getApiMethod() {
		return "Social.getList";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		JSONArray array = json.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			DatingInfo info = new DatingInfo();
			info.fromJson(array.getJSONObject(i));
			list.add(info);
		}
	}
}
