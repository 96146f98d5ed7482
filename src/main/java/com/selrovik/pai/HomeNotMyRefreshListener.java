package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

/**
 * Pulling the other user's home loads the next page of their feed, from the offset the page holds.
 */
class HomeNotMyRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final HomeNotMyV4Activity activity;

	HomeNotMyRefreshListener(HomeNotMyV4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.loadFeeds();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.loadFeeds();
	}
}
