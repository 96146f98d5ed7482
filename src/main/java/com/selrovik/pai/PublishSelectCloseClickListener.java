/*
 * Ends PublishSelectActivity with finish on a click, choosing no source.
 */
package com.selrovik.pai;

import android.view.View;

/**
 * Closes the screen.
 */
class PublishSelectCloseClickListener implements View.OnClickListener {
	final PublishSelectActivity activity;

	PublishSelectCloseClickListener(PublishSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
