/*
 * Forwards a click to onSourceChosen with source 3 and type 1, fixed whatever the screen's
 * publishType.
 */
package com.selrovik.pai;

import android.view.View;

/**
 * Takes a photo with the system camera.
 */
class PublishSelectCameraClickListener implements View.OnClickListener {
	final PublishSelectActivity activity;

	PublishSelectCameraClickListener(PublishSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSourceChosen(3, 1);
	}
}
