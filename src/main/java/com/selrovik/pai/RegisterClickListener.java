package com.selrovik.pai;

import android.view.View;

/**
 * The email page's register button sends the email form; the phone page's sends the phone form.
 */
class RegisterClickListener implements View.OnClickListener {
	final RegV3Activity activity;

	RegisterClickListener(RegV3Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (v.getId() == R.id.reg_btn) {
			activity.submitEmailRegister();
		} else {
			activity.submitPhoneRegister();
		}
	}
}
