/*
 * Reads the topics of one feature from Feature.featureTopicList: total from "count", then each
 * "list" entry parsed into a Topic. Topic is also the base of DailyListData.Daily, which reads the
 * same keys plus "Date".
 */
package com.selrovik.pai.netdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the shop topics of one feature: "count" and the "list" of topics.
 */
public class FeatureTopicListData extends NetData {
	public static class Topic extends NetData {
		public int id;
		public String title;
		public String cover;
		public int shopId;
		public String shopName;

		@Override
		public void fromJson(JSONObject json) throws JSONException {
			// Id and Title are required and throw when missing; Image, ShopId and ShopName default
			// to an empty string or 0.
			id = json.getInt("Id");
			title = json.getString("Title");
			cover = json.optString("Image");
			shopId = json.optInt("ShopId");
			shopName = json.optString("ShopName");
		}
	}

	public int total;
	public ArrayList<Topic> topics = new ArrayList<Topic>();

	@Override
	public String getApiMethod() {
		return "Feature.featureTopicList";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		total = json.getInt("count");
		JSONArray list = json.getJSONArray("list");
		for (int i = 0; i < list.length(); i++) {
			Topic topic = new Topic();
			topic.fromJson(list.getJSONObject(i));
			topics.add(topic);
		}
	}
}
