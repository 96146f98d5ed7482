package com.selrovik.pai.netdata;

import com.selrovik.pai.data.RecipeFormData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of a user's topics: "count" and a "list" read into RecipeFormData the way CollectActivity
 * reads albums (AlbumId in total, UserId in page, FollowCount in status, Tags in summary, the
 * Cover URLs in tags). list and items are one list.
 */
public class TopicListData extends NetData {
	public int total;
	public ArrayList list = new ArrayList();
	public ArrayList items = list;

	@Override
	public String getApiMethod() {
		return "Wo.getUserAlbumList";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		total = json.getInt("count");
		JSONArray array = json.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			RecipeFormData topic = new RecipeFormData();
			topic.setTitle(obj.getString("Title"));
			topic.setTotal(obj.getInt("AlbumId"));
			topic.setPage(obj.getInt("UserId"));
			topic.setImageUrl(obj.getString("Avatar"));
			topic.setAuthor(obj.getString("UserName"));
			topic.setSummary(obj.getString("Tags"));
			topic.setStatus(obj.getInt("FollowCount"));
			JSONArray covers = obj.getJSONArray("Cover");
			String[] tags = new String[covers.length()];
			for (int j = 0; j < covers.length(); j++) {
				tags[j] = covers.getString(j);
			}
			topic.setTags(tags);
			list.add(topic);
		}
	}
}
