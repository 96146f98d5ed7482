package com.selrovik.pai;

import android.view.View;

/**
 * Opens the private chat with the user.
 */
class HomeNotMyChatClickListener implements View.OnClickListener {
	final HomeNotMyV4Activity activity;

	HomeNotMyChatClickListener(HomeNotMyV4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openChat();
	}
}
