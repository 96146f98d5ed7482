package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

/**
 * Pulling down loads the daily shops from the first page; pulling up loads the next page.
 */
class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final ShopListActivity activity;

	PullRefreshListener(ShopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.offset = 0;
		activity.loadShopList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.loadShopList();
	}
}
