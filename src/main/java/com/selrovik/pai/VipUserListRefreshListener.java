/*
 * Pull-to-refresh listener for the VIP user list. Pulling up from the end loads the next page
 * through loadUsers, and pulling down does nothing. VipUserListCallback enables only
 * PULL_FROM_END, and only while more users remain.
 */
package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

class VipUserListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final VipUserListActivity activity;
	
	VipUserListRefreshListener(VipUserListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.loadUsers();
	}
	
}
