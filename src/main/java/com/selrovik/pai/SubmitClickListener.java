package com.selrovik.pai;

import android.view.View;

/**
 * The button beside the phone field of PublishSocialActivity: asks for a verification code.
 */
class SubmitClickListener implements View.OnClickListener {
	final PublishSocialActivity activity;

	SubmitClickListener(PublishSocialActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.requestSmsCode();
	}
}
