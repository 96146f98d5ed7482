package com.selrovik.pai;

import android.view.View;

class DailyRetryClick implements View.OnClickListener {
	private final DailyListActivity activity;

	DailyRetryClick(DailyListActivity activity) {
		this.activity = activity;
	}

	/**
	 * A tap on the error view asks again for the current page of the list the screen shows.
	 */
	public void onClick(View v) {
		if (this.activity.listType == 2)
			this.activity.fetchDailyList();
		else
			this.activity.fetchRecommendList();
	}
}
