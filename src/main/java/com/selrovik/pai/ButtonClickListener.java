package com.selrovik.pai;

import android.view.View;

/**
 * The code step's button: checks the form and registers.
 */
class ButtonClickListener implements View.OnClickListener {
	final RegV3PhoneActivity activity;

	ButtonClickListener(RegV3PhoneActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.checkRegisterInput();
	}
}
