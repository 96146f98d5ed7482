package com.selrovik.pai;

import android.view.View;

/**
 * A long press on back keeps the edits for the caller and closes, like the back key.
 */
class PublishPaiBackLongClickListener implements View.OnLongClickListener {
	final PublishPaiActivity activity;

	PublishPaiBackLongClickListener(PublishPaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		activity.saveResult();
		activity.finish();
		return true;
	}
}
