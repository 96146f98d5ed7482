package com.selrovik.pai.netdata;

import org.json.JSONObject;

/**
 * The answer to an avatar upload: the URL of the new avatar.
 */
public class AvatarUploadData extends NetData {
	public String photo;

	@Override
	public void fromJson(JSONObject json) {
		photo = json.optString("photo");
	}
}
