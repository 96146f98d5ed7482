package com.selrovik.pai;

import com.selrovik.pai.contact.ContactManager;
import com.selrovik.pai.netdata.FriendListData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the friend list kept on the device and hands it to the screen's handler (what 0), or the
 * failure (what 1) when none can be read.
 */
class FriendsLoadTask implements Runnable {
	private final ContactActivity activity;

	FriendsLoadTask(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			JSONObject json = ContactManager.getInstance().loadFriendsJson();
			if (json != null) {
				FriendListData data = new FriendListData();
				data.parse(json);
				activity.handler.sendMessage(activity.handler.obtainMessage(0, data));
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.handler.sendMessage(activity.handler.obtainMessage(1, activity.getString(R.string.contact_load_failed)));
	}
}
