package com.selrovik.pai.netdata;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One interest a user can pick: its "Id" and "Name". Passed between screens in a "list" extra.
 */
public class InterestData extends NetData implements Serializable {
	public int id;
	public String name;

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		id = json.getInt("Id");
		name = json.getString("Name");
	}
}
