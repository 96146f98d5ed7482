package com.selrovik.pai.netdata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One banner or feature entry: what it opens (type and id, or url), its title and cover image.
 */
public class BannerItem extends NetData {
	public int id;
	public int type;
	public String title;
	public String url;
	public String cover;

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		id = json.getInt("Id");
		type = json.getInt("Type");
		title = json.getString("Title");
		url = json.optString("Url");
		cover = json.optString("Image");
	}
}
