package com.selrovik.pai;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * A share shown in a list: id, name, cover, its author and like count. go() gives the extras
 * that open its details page.
 */
public class HomePageData {
	public String shareId;
	public String name;
	public String cover;
	public String userName;
	public int loveCnt;

	public void fromJson(JSONObject json) {
		shareId = json.optString("ShareId");
		name = json.optString("Name");
		cover = json.optString("Cover");
		userName = json.optString("UserName");
		loveCnt = json.optInt("LoveCnt");
	}

	public Bundle go() {
		Bundle bundle = new Bundle();
		bundle.putString("paiId", shareId);
		bundle.putString("paiName", name);
		return bundle;
	}
}
