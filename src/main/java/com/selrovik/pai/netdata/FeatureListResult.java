package com.selrovik.pai.netdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of features of one category: "count", the number of features per category type in
 * "typeTotal" (1 landlord, 2 fun, 3 travel, 4 big talk, 5 explore) and the "list".
 */
public class FeatureListResult extends NetData {
	public int total;
	public int landlordCount, funCount, travelCount, bigTalkCount, exploreCount;
	public ArrayList<BannerItem> items = new ArrayList<BannerItem>();

	@Override
	public String getApiMethod() {
		return "Feature.featureList";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		total = json.getInt("count");
		JSONObject typeTotal = json.getJSONObject("typeTotal");
		landlordCount = typeTotal.getInt("1");
		funCount = typeTotal.getInt("2");
		travelCount = typeTotal.getInt("3");
		bigTalkCount = typeTotal.getInt("4");
		exploreCount = typeTotal.getInt("5");
		JSONArray list = json.getJSONArray("list");
		for (int i = 0; i < list.length(); i++) {
			BannerItem item = new BannerItem();
			item.fromJson(list.getJSONObject(i));
			items.add(item);
		}
	}
}
