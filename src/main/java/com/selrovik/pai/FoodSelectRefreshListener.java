/*
 * Pull-to-refresh listener for the food list. Pulling down only writes a log line and loads
 * nothing, while pulling up calls loadFoods to fetch more.
 */
package com.selrovik.pai;

import com.selrovik.common.log.Logger;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

class FoodSelectRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final FoodSelectActivity activity;

	FoodSelectRefreshListener(FoodSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		Logger.log("onPullDownToRefresh --------");
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		Logger.log("onPullUpToRefresh ---------");
		activity.loadFoods();
	}
}
