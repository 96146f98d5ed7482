package com.selrovik.pai.netdata;

import com.selrovik.pai.SocialTogetherEatInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of offers to eat together: the server's "total" and the "list" of offers; or, for the social
 * home's main list, of feed entries (FeedItem).
 */
public class SocialListData extends NetData {
	public int total;
	public ArrayList list = new ArrayList();

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		total = json.optInt("total");
		JSONArray array = json.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			// The social home's main list (Social.getMainList) holds feed entries; an offer has a DatingId.
			NetData info = array.getJSONObject(i).has("DatingId") ? new SocialTogetherEatInfo() : new FeedItem();
			info.fromJson(array.getJSONObject(i));
			list.add(info);
		}
	}
}
