package com.selrovik.pai.netdata;

import com.selrovik.pai.SocialTogetherEatInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of offers to eat together: the server's "total" and the "list" of offers.
 */
public class SocialListData extends NetData {
	public int total;
	public ArrayList list = new ArrayList();

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		total = json.optInt("total");
		JSONArray array = json.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			SocialTogetherEatInfo info = new SocialTogetherEatInfo();
			info.fromJson(array.getJSONObject(i));
			list.add(info);
		}
	}
}
