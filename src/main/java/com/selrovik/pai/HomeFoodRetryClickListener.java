package com.selrovik.pai;

import android.view.View;

/**
 * The loading layout, clicked after an error, loads the first page again.
 */
class HomeFoodRetryClickListener implements View.OnClickListener {
	final HomeFoodV4Activity activity;

	HomeFoodRetryClickListener(HomeFoodV4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.offset = 0;
		activity.loadFoods(true);
	}
}
