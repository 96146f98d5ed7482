package com.selrovik.pai;

import android.os.Handler;
import android.os.Message;

import com.selrovik.pai.netdata.NetData;

/**
 * On the main thread: what 0 shows the friends read from the device, what 1 shows the failure
 * message so a tap on the loading area can ask the server.
 */
class FriendsHandler implements Handler.Callback {
	private final ContactActivity activity;

	FriendsHandler(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.onFriendsLoaded((NetData) msg.obj, null);
		} else {
			activity.refreshListView.onRefreshComplete();
			activity.loadingHelper.showError((String) msg.obj);
		}
		return true;
	}
}
