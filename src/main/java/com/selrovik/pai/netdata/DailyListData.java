package com.selrovik.pai.netdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the daily shop topics of a city: "count" and the "list" of topics, each with its
 * "Date".
 */
public class DailyListData extends NetData {
	public static class Daily extends FeatureTopicListData.Topic {
		public String date;

		@Override
		public void fromJson(JSONObject json) throws JSONException {
			super.fromJson(json);
			date = json.getString("Date");
		}
	}

	public int total;
	public ArrayList<Daily> list = new ArrayList<Daily>();

	@Override
	public String getApiMethod() {
		return "Feature.dailyList";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		total = json.getInt("count");
		JSONArray array = json.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			Daily daily = new Daily();
			daily.fromJson(array.getJSONObject(i));
			list.add(daily);
		}
	}
}
