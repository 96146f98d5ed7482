package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

/**
 * Pulling from the end loads the next page of the free-eat list.
 */
class FreeEatRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final FreeEatAcitivty activity;

	FreeEatRefreshListener(FreeEatAcitivty activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.loadPage(true, false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.loadPage(false, false);
	}
}
