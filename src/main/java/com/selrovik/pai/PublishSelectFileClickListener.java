package com.selrovik.pai;

import android.view.View;

/**
 * Picks photos from the albums on the device.
 */
class PublishSelectFileClickListener implements View.OnClickListener {
	final PublishSelectActivity activity;

	PublishSelectFileClickListener(PublishSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSourceChosen(2, activity.publishType);
	}
}
