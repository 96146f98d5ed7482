package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

/**
 * Pull down loads the current tab's first page again; pull up loads its next page.
 */
class HomeShareRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final HomeShareActivity activity;

	HomeShareRefreshListener(HomeShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.loadData(false, true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.loadData(false, false);
	}
}
