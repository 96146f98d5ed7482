/*
 * Copies one offer's fields from a JSON object with opt getters, so a missing key gives 0 or an
 * empty string rather than an exception.
 */
package com.selrovik.pai.netdata;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An offer to eat together: who offers it, when and where, who may join (genderLimit 0 women,
 * 1 men, 2 anyone, 3 women with one friend) and who pays (payType 1, 2 or 3).
 */
public class DatingInfo extends NetData implements Serializable {
	public int datingId;
	public int userId;
	public String nickname;
	public String avatarUrl;
	public int iconKey;
	public String iconUrl;
	public int sex;
	public int gender;
	public int age;
	public String title;
	public String note;
	public String address;
	/**
	 * Distance and Time stay as the server's text; nothing here parses them into numbers.
	 */
	public String distance;
	public String time;
	public String rangeStart;
	public String rangeEnd;
	public int genderLimit;
	public int payType;
	public int viewCount;
	public int signupCount;

	@Override
	public void fromJson(JSONObject json) {
		// A missing DatingId reads as 0, so an id of 0 cannot be told apart from an absent one.
		datingId = json.optInt("DatingId");
		userId = json.optInt("UserId");
		nickname = json.optString("UserName");
		avatarUrl = json.optString("Avatar");
		iconKey = json.optInt("IconKey");
		iconUrl = json.optString("IconUrl");
		sex = json.optInt("Sex");
		// gender matches sex only at parse time; changing sex later does not update it.
		gender = sex;
		age = json.optInt("Age");
		title = json.optString("Title");
		note = json.optString("Note");
		address = json.optString("Address");
		distance = json.optString("Distance");
		time = json.optString("Time");
		rangeStart = json.optString("RangeStart");
		rangeEnd = json.optString("RangeEnd");
		genderLimit = json.optInt("GenderLimit");
		payType = json.optInt("PayType");
		viewCount = json.optInt("ViewCount");
		signupCount = json.optInt("SignupCount");
	}
}
