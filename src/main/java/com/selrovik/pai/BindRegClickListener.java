package com.selrovik.pai;

import android.view.View;

/**
 * Sends the nickname once: the button stays unclickable until the answer or a form error.
 */
class BindRegClickListener implements View.OnClickListener {
	final BindRegActivity activity;

	BindRegClickListener(BindRegActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.submitButton.setClickable(false);
		activity.submitBindReg();
	}
}
