package com.selrovik.pai.netdata;

import org.json.JSONObject;

/**
 * The "result" object of an answer that has no data class of its own.
 */
public class JsonResult extends NetData {
	public JSONObject json;

	@Override
	public void fromJson(JSONObject json) {
		this.json = json;
	}
}
