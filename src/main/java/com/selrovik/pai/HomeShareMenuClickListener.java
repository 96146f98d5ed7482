package com.selrovik.pai;

import android.view.View;

/**
 * The title bar's left icon: leaves my shares.
 */
class HomeShareMenuClickListener implements View.OnClickListener {
	final HomeShareActivity activity;

	HomeShareMenuClickListener(HomeShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
