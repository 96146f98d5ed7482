package com.selrovik.pai;

import com.selrovik.pai.contact.ContactManager;

import org.json.JSONObject;

/**
 * Keeps the friend list the server gave on the device, off the main thread.
 */
class AddFriendsTask implements Runnable {
	private final JSONObject json;

	AddFriendsTask(ContactActivity activity, JSONObject json) {
		this.json = json;
	}

	@Override
	public void run() {
		ContactManager.getInstance().addAtUserContacts(json);
	}
}
