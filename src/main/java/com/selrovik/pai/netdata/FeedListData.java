/*
 * Reads a page of a user's feed from Wo.getFeed: total from "count", then each "list" entry parsed
 * into a FeedItem, whose own fields are all optional.
 */
package com.selrovik.pai.netdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of a user's feed: "count" and a "list" of FeedItem.
 */
public class FeedListData extends NetData {
	public int total;
	/**
	 * Untyped list; fromJson adds only FeedItem objects.
	 */
	public ArrayList items = new ArrayList();

	@Override
	public String getApiMethod() {
		return "Wo.getFeed";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		total = json.getInt("count");
		JSONArray array = json.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			FeedItem item = new FeedItem();
			item.fromJson(array.getJSONObject(i));
			items.add(item);
		}
	}
}
