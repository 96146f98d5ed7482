package com.selrovik.pai;

import android.view.View;

/**
 * The title back button asks before the post is given up.
 */
class PublishPaiBackClickListener implements View.OnClickListener {
	final PublishPaiActivity activity;

	PublishPaiBackClickListener(PublishPaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showConfirmDialog();
	}
}
