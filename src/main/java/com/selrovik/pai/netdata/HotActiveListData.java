package com.selrovik.pai.netdata;

import com.selrovik.pai.TopicInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the city's hot topics (cid, offset, limit): "count" in all and the "list" of topics,
 * each read into a TopicInfo.
 */
public class HotActiveListData extends NetData {
	public int total;
	public ArrayList<TopicInfo> list = new ArrayList<TopicInfo>();

	@Override
	public String getApiMethod() {
		return "ShopTopic.getList";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		total = json.getInt("count");
		JSONArray array = json.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			TopicInfo topic = new TopicInfo();
			topic.id = obj.getInt("TopicId");
			topic.title = obj.getString("Title");
			topic.cover = obj.optString("CoverUrl");
			topic.shopName = obj.optString("ShopName");
			list.add(topic);
		}
	}
}
