package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

/**
 * Pull down loads the first page again; pull up loads the next one.
 */
class HomeFoodRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final HomeFoodV4Activity activity;

	HomeFoodRefreshListener(HomeFoodV4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.offset = 0;
		activity.loadFoods(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.loadFoods(false);
	}
}
