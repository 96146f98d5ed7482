package com.selrovik.pai.netdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the users who recommend a shop ("shopid"): "count" and the "list" of users.
 */
public class RecommendUserListData extends NetData {

	public static class Page {
		public int total;
	}

	public Page page = new Page();
	public ArrayList<RecommendUserData> list = new ArrayList<RecommendUserData>();

	@Override
	public String getApiMethod() {
		return "PaiVipUser.getShopRecommendUser";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		page.total = json.getInt("count");
		JSONArray array = json.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			RecommendUserData user = new RecommendUserData();
			user.fromJson(array.getJSONObject(i));
			list.add(user);
		}
	}
}
