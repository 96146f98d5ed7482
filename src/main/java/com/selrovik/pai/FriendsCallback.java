package com.selrovik.pai;

import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.NetData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's friend list is shown and, with its JSON, kept on the device.
 */
class FriendsCallback implements RequestManager.Callback {
	private final ContactActivity activity;

	FriendsCallback(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetData data) {
		try {
			activity.onFriendsLoaded(data, new JSONObject(data.getSource()));
		} catch (JSONException e) {
			activity.onFetchFailed(e.getMessage());
		}
	}

	@Override
	public void onError(String errorCode, String errorMsg) {
		activity.onFetchFailed(errorMsg);
	}
}
