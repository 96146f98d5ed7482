package com.selrovik.pai;

import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.NetData;

/**
 * Answers HomeV5Activity's home config request: a new config drops the loaded badge and cover
 * images, so the next bind loads them again. A failed request leaves the screen as it was.
 */
class HomeConfigCallback implements RequestManager.Callback {
	final HomeV5Activity activity;

	HomeConfigCallback(HomeV5Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetData data) {
		activity.refreshHomeStats();
	}

	@Override
	public void onError(String errorCode, String errorMsg) {
	}
}
