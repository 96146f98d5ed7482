/*
 * Connects pull gestures on CommentShopActivity's list to loadComments: pull-down zeroes offset
 * and calls loadComments(false, true), and pull-up calls loadComments(true, false) without
 * touching offset.
 */
package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase.OnRefreshListener2;

class CommentShopRefreshListener implements OnRefreshListener2 {
	
	final CommentShopActivity activity;

	CommentShopRefreshListener (CommentShopActivity activity) {
		this.activity = activity;
	}

	public void onPullDownToRefresh(PullToRefreshBase view) {
		activity.offset = 0;
		activity.loadComments(false, true);
	}

	public void onPullUpToRefresh(PullToRefreshBase paramPullToRefreshBase) {
		activity.loadComments(true, false);
	}

}
