package com.selrovik.pai.netdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of a timeline (the request's type: 1 main, 2 the city's, else hot): "count" and a
 * "list" of TimelineItem.
 */
public class TimelineListData extends NetData {
	public int total;
	public ArrayList<TimelineItem> items = new ArrayList<TimelineItem>();

	@Override
	public String getApiMethod() {
		return "Timeline.getList";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		total = json.getInt("count");
		JSONArray array = json.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			TimelineItem item = new TimelineItem();
			item.fromJson(array.getJSONObject(i));
			items.add(item);
		}
	}
}
