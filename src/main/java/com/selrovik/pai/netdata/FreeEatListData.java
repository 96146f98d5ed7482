package com.selrovik.pai.netdata;

import com.selrovik.pai.data.CategoryItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of the free-eat list: the eating parties of the city (cid, offset, limit), read as the
 * party list reads them, and the total "count".
 */
public class FreeEatListData extends NetData {
	public ArrayList items = new ArrayList();
	public int count;

	@Override
	public String getApiMethod() {
		return "Event.getEatPartyList";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		count = json.getInt("count");
		JSONArray array = json.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			JSONObject obj = array.getJSONObject(i);
			CategoryItem item = new CategoryItem();
			item.setId(obj.getInt("Id"));
			item.setDescription(obj.getString("Image"));
			item.setLevel(obj.getInt("Status"));
			item.setIcon(obj.getString("Time"));
			item.setName(obj.getString("Title"));
			items.add(item);
		}
	}
}
