/*
 * Forwards a click to onSourceChosen with source 1 and the screen's own publishType, unlike the
 * camera listener's fixed type 1.
 */
package com.selrovik.pai;

import android.view.View;

/**
 * Takes a photo with the camera.
 */
class PublishSelectAlbumClickListener implements View.OnClickListener {
	final PublishSelectActivity activity;

	PublishSelectAlbumClickListener(PublishSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSourceChosen(1, activity.publishType);
	}
}
