package com.selrovik.pai;

import android.view.View;

/**
 * The "register by email" / "register by phone" links: turn to the other page, as its tab does;
 * the phone page opens on its first step.
 */
class SmsCodeClickListener implements View.OnClickListener {
	final RegV3Activity activity;

	SmsCodeClickListener(RegV3Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (v.getId() == R.id.to_email) {
			activity.onClick(activity.findViewById(R.id.right_page));
		} else {
			activity.showPhoneStep();
			activity.onClick(activity.findViewById(R.id.left_page));
		}
	}
}
