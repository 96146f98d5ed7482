/*
 * Reads one page of "Feature.recommendList": total from "count", then each "list" object parsed by
 * BannerItem.fromJson and appended in order.
 */
package com.selrovik.pai.netdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the features recommended in a city: "count" and the "list".
 */
public class RecommendListData extends NetData {
	public int total;
	public ArrayList<BannerItem> list = new ArrayList<BannerItem>();

	@Override
	public String getApiMethod() {
		return "Feature.recommendList";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		total = json.getInt("count");
		JSONArray array = json.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			BannerItem item = new BannerItem();
			item.fromJson(array.getJSONObject(i));
			// The list is not cleared before parsing, so calling fromJson twice on one instance
			// keeps both pages' items.
			list.add(item);
		}
	}
}
