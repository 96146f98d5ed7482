package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

/**
 * Pulls on the social list: both ask for the page the social offset stands at, so after an error
 * the pull-down that stays on asks again for the page that failed.
 */
class TopBarAction implements PullToRefreshBase.OnRefreshListener2 {
	final HomeSocialActivity activity;

	TopBarAction(HomeSocialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.loadSocialFromNetwork();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.loadSocialFromNetwork();
	}
}
