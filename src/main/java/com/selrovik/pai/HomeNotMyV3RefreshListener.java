/*
 * Pull-to-refresh listener for the other user's home page. Both pull directions call the loader
 * for the current tab: 2 for shares, 3 for likes, 4 for albums; any other tab does nothing.
 */
package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;

class HomeNotMyV3RefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final HomeNotMyV3Activity activity;

	HomeNotMyV3RefreshListener(HomeNotMyV3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		switch (activity.defaultTab) {
		case 2:
			activity.loadShareList();
			break;
		case 3:
			activity.loadLikeList();
			break;
		case 4:
			activity.loadAlbumList();
			break;
		}
	}

	/**
	 * This is the same dispatch as a pull down; the listener passes no direction to the loader.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		switch (activity.defaultTab) {
		case 2:
			activity.loadShareList();
			break;
		case 3:
			activity.loadLikeList();
			break;
		case 4:
			activity.loadAlbumList();
			break;
		}
	}
}
