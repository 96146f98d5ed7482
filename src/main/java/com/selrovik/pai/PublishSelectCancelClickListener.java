/*
 * Ends PublishSelectActivity with finish on a click, choosing no source.
 */
package com.selrovik.pai;

import android.view.View;

/**
 * Closes the screen.
 */
class PublishSelectCancelClickListener implements View.OnClickListener {
	final PublishSelectActivity activity;

	PublishSelectCancelClickListener(PublishSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
