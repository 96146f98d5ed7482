package com.selrovik.pai;

import android.view.View;

/**
 * The title bar's save button submits the selection.
 */
class HobbySaveClickListener implements View.OnClickListener {
	final HobbyListActivity activity;

	HobbySaveClickListener(HobbyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitInterests();
	}
}
