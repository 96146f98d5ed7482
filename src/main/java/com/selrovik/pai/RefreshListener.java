/*
 * Connects the detail page's pull-to-refresh comment list to the activity; only pulling up acts,
 * by calling loadComments(false).
 */
package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2;

/** Pulling up the comment list appends the next page. */
class RefreshListener implements OnRefreshListener2 {
	final PaiDetailPageActivityV4 activity;

	RefreshListener(PaiDetailPageActivityV4 activity) {
		this.activity = activity;
	}

	/**
	 * Left empty, so pulling down sends no request.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.loadComments(false);
	}
}
