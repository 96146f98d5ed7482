package com.selrovik.pai.netdata;

import org.json.JSONObject;

/**
 * One entry of a user's feed; its type tells the row to show (5 is the empty row).
 */
public class FeedItem extends NetData {
	public int type;

	@Override
	public void fromJson(JSONObject json) {
		type = json.optInt("Type");
	}
}
