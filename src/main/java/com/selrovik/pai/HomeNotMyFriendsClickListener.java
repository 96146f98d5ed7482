package com.selrovik.pai;

import android.view.View;

/**
 * Opens the list of the users this one follows.
 */
class HomeNotMyFriendsClickListener implements View.OnClickListener {
	final HomeNotMyV4Activity activity;

	HomeNotMyFriendsClickListener(HomeNotMyV4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UserFollowActivity.start(activity, 0, activity.userId);
	}
}
