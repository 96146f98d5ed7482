/*
 * Deletes the photo at activity.position and refreshes the gallery and counter, or ends the screen
 * once none are left.
 */
package com.selrovik.pai;

import android.view.View;

/**
 * Deletes the photo shown; with none left the list goes back at once.
 */
class LifeDiaryImageConfirmListener implements View.OnClickListener {
	final LifeDiaryShowImageActivity activity;

	LifeDiaryImageConfirmListener(LifeDiaryShowImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.bottomBar.setVisibility(View.GONE);
		activity.photos.remove(activity.position);
		if (activity.photos.size() == 0) {
			activity.finishWithSelection();
			return;
		}
		// Removing the last photo leaves position past the end; with 3 photos at position 2, size
		// drops to 2 and position moves to 1.
		if (activity.position >= activity.photos.size()) {
			activity.position = activity.photos.size() - 1;
		}
		activity.galleryAdapter.notifyDataSetChanged();
		activity.updateCounter();
	}
}
