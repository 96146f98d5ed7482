package com.selrovik.pai;

import android.view.View;

/**
 * A tap on the dark background around PublishSocialActivity's date dialog: closes the dialog and
 * keeps the time picked before.
 */
class DateDialogBlackClickListener implements View.OnClickListener {
	final PublishSocialActivity activity;

	DateDialogBlackClickListener(PublishSocialActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.dateDialog.setVisibility(View.GONE);
	}
}
