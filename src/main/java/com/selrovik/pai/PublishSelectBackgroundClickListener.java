package com.selrovik.pai;

import android.view.View;

/**
 * A tap outside the panels closes the screen.
 */
class PublishSelectBackgroundClickListener implements View.OnClickListener {
	final PublishSelectActivity activity;

	PublishSelectBackgroundClickListener(PublishSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
