package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.FeedListData;
import com.selrovik.pai.netdata.NetData;

/**
 * A page of the feed tab (0): the first page replaces the rows, cached ones too, later pages are
 * added; pulling up stays on while the server holds more.
 */
class HomeShareUserCallback implements RequestManager.Callback {
	final HomeShareActivity activity;

	HomeShareUserCallback(HomeShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetData data) {
		FeedListData feed = (FeedListData) data;
		if (activity.userOffset == 0) {
			activity.userItems.clear();
		}
		activity.userItems.addAll(feed.items);
		activity.userOffset = activity.userItems.size();
		activity.userTotal = feed.total;
		activity.hasLoadedUser = true;
		activity.userMode = activity.userItems.size() < activity.userTotal ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START;
		activity.categoryPanel.setClickable(true);
		activity.flyView.stop();
		activity.flyView.setVisibility(View.GONE);
		activity.loadingHelper.complete();
		activity.pullListView.onRefreshComplete();
		// The answer of a tab left meanwhile keeps its rows without showing them.
		if (activity.currentTab == 0) {
			activity.showUserList();
			activity.pullListView.setMode(activity.userMode);
		}
	}

	@Override
	public void onError(String errorCode, String errorMsg) {
		HomeShareActivity.access$5400(activity, errorMsg);
	}
}
