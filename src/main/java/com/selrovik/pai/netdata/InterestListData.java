/*
 * Reads every interest from Account.getInterestList; each "list" entry becomes an InterestData
 * appended to list.
 */
package com.selrovik.pai.netdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * All interests a user can pick from: a "list" of InterestData.
 */
public class InterestListData extends NetData {
	public ArrayList<InterestData> list = new ArrayList<InterestData>();

	@Override
	public String getApiMethod() {
		return "Account.getInterestList";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		JSONArray array = json.getJSONArray("list");
		for (int i = 0; i < array.length(); i++) {
			// An entry lacking Id or Name throws inside InterestData.fromJson and stops the loop,
			// keeping the entries added so far.
			InterestData interest = new InterestData();
			interest.fromJson(array.getJSONObject(i));
			list.add(interest);
		}
	}
}
