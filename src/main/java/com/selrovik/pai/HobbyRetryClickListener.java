package com.selrovik.pai;

import android.view.View;

/**
 * The loading layout, clicked after an error, loads the interests again.
 */
class HobbyRetryClickListener implements View.OnClickListener {
	final HobbyListActivity activity;

	HobbyRetryClickListener(HobbyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadInterests();
	}
}
