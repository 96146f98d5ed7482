package com.selrovik.pai.contact;

import com.selrovik.common.util.PfUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The friends kept on the device: the last friend list the server gave, as its JSON, with the
 * time it was stored (the "friends_sync_time" the session reads), and the pinyin of names.
 */
public class ContactManager {
	private static final ContactManager instance = new ContactManager();

	public static ContactManager getInstance() {
		return instance;
	}

	public String getPinyin(String name) {
		return PinyinHelper.toPinyin(name);
	}

	public void addAtUserContacts(JSONObject json) {
		PfUtil.getInstance().putString("friends_json", json.toString());
		PfUtil.getInstance().putLong("friends_sync_time", System.currentTimeMillis());
	}

	/** The stored friend list; null when none was stored. */
	public JSONObject loadFriendsJson() throws JSONException {
		String json = PfUtil.getInstance().getString("friends_json", null);
		return json == null ? null : new JSONObject(json);
	}
}
