package com.selrovik.pai;

import android.view.View;

/**
 * The send-code text: asks for a new code.
 */
class TextClickListener implements View.OnClickListener {
	final RegV3PhoneActivity activity;

	TextClickListener(RegV3PhoneActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.requestSmsCode();
	}
}
