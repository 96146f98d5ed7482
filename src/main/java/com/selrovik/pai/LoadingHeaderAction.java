package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

/**
 * Pulls on the main list: both ask for the page the main offset stands at, so after an error the
 * pull-down that stays on asks again for the page that failed.
 */
class LoadingHeaderAction implements PullToRefreshBase.OnRefreshListener2 {
	final HomeSocialActivity activity;

	LoadingHeaderAction(HomeSocialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.loadMainFromNetwork();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.loadMainFromNetwork();
	}
}
