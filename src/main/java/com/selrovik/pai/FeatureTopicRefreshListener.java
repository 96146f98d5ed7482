package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

class FeatureTopicRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private final FeatureTopicListActivity activity;

	FeatureTopicRefreshListener(FeatureTopicListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Pull-down asks again from offset 0; pull-up asks for the page at the current offset.
	 */
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		this.activity.offset = 0;
		this.activity.loadTopicPage();
	}

	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		this.activity.loadTopicPage();
	}
}
