package com.selrovik.pai;

import android.view.View;

/**
 * The "register by email" / "register by phone" links: turn to the other page, as its tab does.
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
			activity.onClick(activity.findViewById(R.id.left_page));
		}
	}
}
