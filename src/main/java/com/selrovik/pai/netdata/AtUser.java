package com.selrovik.pai.netdata;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A friend that can be mentioned; name and nickname are the same name. selected marks the
 * friends already picked, pinyin the name's pinyin for sorting.
 */
public class AtUser extends NetData implements Serializable {
	public int uid;
	public String name;
	public String nickname;
	public String pinyin;
	public boolean selected;

	public void setPinyin(Object pinyin) {
		this.pinyin = (String) pinyin;
	}

	@Override
	public void fromJson(JSONObject json) {
		uid = json.optInt("UserId");
		name = json.optString("UserName");
		nickname = name;
	}
}
