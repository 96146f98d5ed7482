package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

/**
 * Pulling down loads the first page again; pulling up loads the next one.
 */
class HomeShopRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final HomeShopListActivity activity;

	HomeShopRefreshListener(HomeShopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.offset = 0;
		HomeShopListActivity.access$3600(activity, false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		HomeShopListActivity.access$3600(activity, false);
	}
}
