package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

class FeatureRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private final FeatureListActivity activity;

	FeatureRefreshListener(FeatureListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Pull-down asks again for the first 20 of the current type; pull-up for the 20 after offset.
	 */
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		this.activity.offset = 0;
		this.activity.requestFeatureList(this.activity.currentType, 0, 20);
	}

	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		this.activity.requestFeatureList(this.activity.currentType, this.activity.offset, 20);
	}
}
