package com.selrovik.pai;

import android.view.View;

/**
 * The follow icon follows the user, or unfollows them while followed.
 */
class HomeNotMyFollowClickListener implements View.OnClickListener {
	final HomeNotMyV4Activity activity;

	HomeNotMyFollowClickListener(HomeNotMyV4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleFollow();
	}
}
