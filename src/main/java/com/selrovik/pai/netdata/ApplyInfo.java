package com.selrovik.pai.netdata;

import org.json.JSONObject;

/**
 * One application to join an offer to eat together: who applied (name, avatar, sex, age), why,
 * and the phone number they left.
 */
public class ApplyInfo extends NetData {
	public String userName;
	public String avatar;
	public int sex;
	public int age;
	public String reason;
	public String mobile;

	@Override
	public void fromJson(JSONObject json) {
		userName = json.optString("UserName");
		avatar = json.optString("Avatar");
		sex = json.optInt("Sex");
		age = json.optInt("Age");
		reason = json.optString("Reason");
		mobile = json.optString("Mobile");
	}
}
