package com.selrovik.pai;

import android.view.View;

/**
 * Closes the album list without a selection.
 */
class AlbumBackListener implements View.OnClickListener {
	final SelectFoodMutiAlbumActivity activity;

	AlbumBackListener(SelectFoodMutiAlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
