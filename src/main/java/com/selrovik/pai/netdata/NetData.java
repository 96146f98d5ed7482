package com.selrovik.pai.netdata;

import com.selrovik.pai.BaseData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data read from the "result" object of an API answer. A class that a request answers with names
 * its API method; RequestManager sends the request and calls parse with the result.
 */
public class NetData extends BaseData {
	private String source;

	/**
	 * The API method whose answer this data reads; null for data read only as part of others.
	 */
	public String getApiMethod() {
		return null;
	}

	public void fromJson(JSONObject json) throws JSONException {
	}

	/**
	 * Reads json and keeps its text, so the cache can store the data and read it back.
	 */
	public final void parse(JSONObject json) throws JSONException {
		source = json.toString();
		fromJson(json);
	}

	public String getSource() {
		return source;
	}
}
