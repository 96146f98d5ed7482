package com.selrovik.pai;

import android.view.View;

/**
 * The title bar's publish button of PublishSocialActivity: checks the form and asks to confirm.
 */
class RightButtonClickListener implements View.OnClickListener {
	final PublishSocialActivity activity;

	RightButtonClickListener(PublishSocialActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.checkAndSubmit();
	}
}
