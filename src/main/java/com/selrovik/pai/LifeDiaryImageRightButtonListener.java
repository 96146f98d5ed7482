package com.selrovik.pai;

import android.view.View;

/**
 * The title button asks whether to delete the photo shown.
 */
class LifeDiaryImageRightButtonListener implements View.OnClickListener {
	final LifeDiaryShowImageActivity activity;

	LifeDiaryImageRightButtonListener(LifeDiaryShowImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.bottomBar.setVisibility(View.VISIBLE);
	}
}
