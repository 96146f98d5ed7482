package com.selrovik.pai.netdata;

import org.json.JSONObject;

/**
 * A shop shown with its picture.
 */
public class ShopData extends NetData {
	public String name;
	public String imageUrl;

	@Override
	public void fromJson(JSONObject json) {
		name = json.optString("Name");
		imageUrl = json.optString("Image");
	}
}
