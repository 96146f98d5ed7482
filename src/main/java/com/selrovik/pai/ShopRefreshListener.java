package com.selrovik.pai;

import android.widget.ListView;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

/**
 * Pulling past the end of the shop page loads the next page of its foods.
 */
class ShopRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final ShopInfosActivity activity;

	ShopRefreshListener(ShopInfosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadOrderList();
	}
}
