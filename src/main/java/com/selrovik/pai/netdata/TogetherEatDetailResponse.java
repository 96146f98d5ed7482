package com.selrovik.pai.netdata;

import com.selrovik.pai.SocialTogetherEatInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One offer to eat together (Social.getDetail, datingid): its "info", with its point (Lat, Lng)
 * for the map of its address.
 */
public class TogetherEatDetailResponse extends NetData {
	public SocialTogetherEatInfo info = new SocialTogetherEatInfo();
	public double lat;
	public double lng;

	@Override
	public String getApiMethod() {
		return "Social.getDetail";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		JSONObject object = json.getJSONObject("info");
		info.fromJson(object);
		lat = object.optDouble("Lat", 0);
		lng = object.optDouble("Lng", 0);
	}
}
