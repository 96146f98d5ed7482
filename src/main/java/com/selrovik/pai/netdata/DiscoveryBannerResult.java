package com.selrovik.pai.netdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The banners at the top of the discovery page of a city ("list").
 */
public class DiscoveryBannerResult extends NetData {
	public ArrayList<BannerItem> items = new ArrayList<BannerItem>();

	@Override
	public String getApiMethod() {
		return "Discovery.getBanner";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		JSONArray list = json.getJSONArray("list");
		for (int i = 0; i < list.length(); i++) {
			BannerItem item = new BannerItem();
			item.fromJson(list.getJSONObject(i));
			items.add(item);
		}
	}
}
