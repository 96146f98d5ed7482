package com.selrovik.pai;

import android.view.View;

/**
 * The hint under the code field: asks for a new code.
 */
class SendCodeTextClickListener implements View.OnClickListener {
	final RegV3PhoneActivity activity;

	SendCodeTextClickListener(RegV3PhoneActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.requestSmsCode();
	}
}
