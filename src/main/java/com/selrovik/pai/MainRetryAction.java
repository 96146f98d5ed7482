package com.selrovik.pai;

import android.view.View;

/**
 * A tap on the main list's loading view asks again for the page that failed.
 */
class MainRetryAction implements View.OnClickListener {
	final HomeSocialActivity activity;

	MainRetryAction(HomeSocialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadMainFromNetwork();
	}
}
