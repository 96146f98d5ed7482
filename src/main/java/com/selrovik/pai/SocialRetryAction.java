package com.selrovik.pai;

import android.view.View;

/**
 * A tap on the social list's loading view asks again for the page that failed.
 */
class SocialRetryAction implements View.OnClickListener {
	final HomeSocialActivity activity;

	SocialRetryAction(HomeSocialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadSocialFromNetwork();
	}
}
