package com.selrovik.pai;

import android.view.View;

/**
 * The title bar's left button of PublishSocialActivity: leaves as the back key does.
 */
class CancelClickListener implements View.OnClickListener {
	final PublishSocialActivity activity;

	CancelClickListener(PublishSocialActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.confirmExit();
	}
}
