/*
 * Turns pull gestures into loads of 10 feature items in the current category. Pull-down resets
 * offset to 0 and reloads the first page; pull-up asks for the next page from the current offset.
 */
package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

class PickPullRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	private final PickActivity activity;

	PickPullRefreshListener(PickActivity activity) {
		this.activity = activity;
	}

	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		this.activity.offset = 0;
		this.activity.loadFeatureList(this.activity.currentType,
				this.activity.offset, 10);
	}

	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		this.activity.loadFeatureList(this.activity.currentType,
				this.activity.offset, 10);
	}
}
