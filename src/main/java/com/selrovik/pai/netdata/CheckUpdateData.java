package com.selrovik.pai.netdata;

import com.selrovik.pai.PaiApp;

import org.json.JSONObject;

/**
 * The newest release (Update.version): its versionCode, what it brings (feture) and where to get
 * it (url).
 */
public class CheckUpdateData extends NetData {
	public int versionCode;
	public String feture;
	public String url;

	@Override
	public String getApiMethod() {
		return "Update.version";
	}

	@Override
	public void fromJson(JSONObject json) {
		versionCode = json.optInt("version");
		feture = json.optString("feture");
		url = json.optString("url");
	}

	/** True when the release is newer than the installed app. */
	public boolean canUpdate() {
		return versionCode > PaiApp.versionCode;
	}
}
