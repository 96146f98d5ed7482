package com.selrovik.pai;

import android.view.View;

/**
 * The title button starts or ends editing the shown tab.
 */
class DraftEditClickListener implements View.OnClickListener {
	final HomeDrfatBoxActivity activity;

	DraftEditClickListener(HomeDrfatBoxActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onRightButtonClick();
	}
}
