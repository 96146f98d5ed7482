/*
 * Connects the comment list's pull gestures to the activity: pulling down does nothing, and
 * pulling up loads the next page without clearing the comments already loaded.
 */
package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2;

class PullUpRefreshListener implements OnRefreshListener2 {

	final PaiDetailPageActivityV3 activity;
	
	PullUpRefreshListener(PaiDetailPageActivityV3 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.loadComments(false);
	}

}
