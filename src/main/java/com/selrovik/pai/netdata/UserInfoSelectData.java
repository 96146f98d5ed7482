/*
 * User info plus a local selected flag that fromJson never reads from JSON.
 */
package com.selrovik.pai.netdata;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoSelectData extends UserInfoData {
	public boolean selected = false;
	
	@Override
	public void fromJson(JSONObject json) throws JSONException {
		super.fromJson(json);
	}
}
