/*
 * Forwards a tap to PublishSelectActivity.onSourceChosen with the fixed pair 3 and 2, whatever
 * publishType the activity holds.
 */
package com.selrovik.pai;

import android.view.View;

/**
 * Picks a photo with the system gallery.
 */
class PublishSelectGalleryClickListener implements View.OnClickListener {
	final PublishSelectActivity activity;

	PublishSelectGalleryClickListener(PublishSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSourceChosen(3, 2);
	}
}
