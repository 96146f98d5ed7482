package com.selrovik.pai.netdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the applications to one offer to eat together (Social.getApplyList): the server's
 * "total" and the "list" of ApplyInfo.
 */
public class ApplyListResponse extends NetData {
	public int total;
	public ArrayList list = new ArrayList();

	@Override
	public String getApiMethod() {
		return "Social.getApplyList";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		total = json.optInt("total");
		JSONArray array = json.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			ApplyInfo info = new ApplyInfo();
			info.fromJson(array.getJSONObject(i));
			list.add(info);
		}
	}
}
