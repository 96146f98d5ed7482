/*
 * Reads one diary from LifeDiary.getInfo in this order: its own fields, then the "Images" array
 * into images, then the nested "User" object into user. Id, Type, CreateTime, Images, User and the
 * author's Uid and NickName are required and throw JSONException when missing. The other fields
 * fall back to an empty string or 0.
 */
package com.selrovik.pai.netdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One life diary (LifeDiary.getInfo, and each row of a diary list): its text, photos, shop, like
 * state and author.
 */
public class DiaryDetailData extends NetData implements Serializable {

	/** The diary's author. */
	public static class User implements Serializable {
		public String userId;
		public String nickname;
		public String avatar;
		public int level;
		public String levelIcon;

		/**
		 * Fills the author in place; getString on Uid and NickName throws when either is missing.
		 */
		void fromJson(JSONObject json) throws JSONException {
			userId = json.getString("Uid");
			nickname = json.getString("NickName");
			avatar = json.optString("Avatar");
			level = json.optInt("Level");
			levelIcon = json.optString("LevelIcon");
		}
	}

	public String id;
	public String type;
	public String title;
	public String content;
	public String createTime;
	public String shopId;
	public String shopName;
	public int likeState;
	public int likeCount;
	public int viewCount;
	/**
	 * Created with the object; fromJson appends to images and fills user rather than replacing
	 * them.
	 */
	public ArrayList<String> images = new ArrayList<String>();
	public User user = new User();

	@Override
	public String getApiMethod() {
		return "LifeDiary.getInfo";
	}

	@Override
	public void fromJson(JSONObject json) throws JSONException {
		id = json.getString("Id");
		type = json.getString("Type");
		title = json.optString("Title");
		content = json.optString("Content");
		createTime = json.getString("CreateTime");
		shopId = json.optString("ShopId");
		shopName = json.optString("ShopName");
		likeState = json.optInt("LikeState");
		likeCount = json.optInt("LikeCount");
		viewCount = json.optInt("ViewCount");
		// An empty Images array leaves images empty; a missing one throws.
		JSONArray array = json.getJSONArray("Images");
		for (int i = 0; i < array.length(); i++) {
			images.add(array.getString(i));
		}
		user.fromJson(json.getJSONObject("User"));
	}
}
