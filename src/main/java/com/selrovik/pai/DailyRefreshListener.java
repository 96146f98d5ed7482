package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

class DailyRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private final DailyListActivity activity;

	DailyRefreshListener(DailyListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Pull-down starts again at offset 0; pull-up asks for the page at the current offset.
	 */
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		this.activity.offset = 0;
		fetch();
	}

	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		fetch();
	}

	private void fetch() {
		if (this.activity.listType == 2)
			this.activity.fetchDailyList();
		else
			this.activity.fetchRecommendList();
	}
}
