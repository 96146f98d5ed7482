/*
 * Hides the delete bar without removing anything, so the photo stays.
 */
package com.selrovik.pai;

import android.view.View;

/**
 * Keeps the photo.
 */
class LifeDiaryImageCancelListener implements View.OnClickListener {
	final LifeDiaryShowImageActivity activity;

	LifeDiaryImageCancelListener(LifeDiaryShowImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.bottomBar.setVisibility(View.GONE);
	}
}
