package com.selrovik.pai;

import android.view.View;

/**
 * A tap on the loading view after a failure asks again: the user's info while it never arrived,
 * else their feed.
 */
class HomeNotMyRetryClickListener implements View.OnClickListener {
	final HomeNotMyV4Activity activity;

	HomeNotMyRetryClickListener(HomeNotMyV4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.userInfo == null) {
			activity.loadUserInfo();
		} else {
			activity.loadFeeds();
		}
	}
}
