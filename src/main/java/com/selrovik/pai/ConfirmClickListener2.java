package com.selrovik.pai;

import android.view.View;

/**
 * The title button (labelled cancel) closes the album list without a selection.
 */
class ConfirmClickListener2 implements View.OnClickListener {
	final SelectFoodMutiAlbumActivity activity;

	ConfirmClickListener2(SelectFoodMutiAlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
