package com.selrovik.pai;

import android.view.View;

/**
 * The loading layout, clicked after an error, loads the current tab's first page again.
 */
class HomeShareRetryClickListener implements View.OnClickListener {
	final HomeShareActivity activity;

	HomeShareRetryClickListener(HomeShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadData(false, true);
	}
}
