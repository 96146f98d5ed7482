package com.selrovik.pai;

import android.view.View;

/**
 * Opens the friend picker for the users the diary mentions.
 */
class AtUserClickListener implements View.OnClickListener {
	final PublishLifeDiaryActivity activity;

	AtUserClickListener(PublishLifeDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openContactPicker();
	}
}
