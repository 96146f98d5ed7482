package com.selrovik.pai;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.FeedListData;
import com.selrovik.pai.netdata.NetData;

/**
 * Appends a page of the user's feed and moves the offset past it; pulling up stays on while fewer
 * entries than the total are shown. An empty feed says so in the loading view.
 */
class HomeNotMyFeedsCallback implements RequestManager.Callback {
	final HomeNotMyV4Activity activity;

	HomeNotMyFeedsCallback(HomeNotMyV4Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(NetData data) {
		FeedListData page = (FeedListData) data;
		activity.items.addAll(page.items);
		activity.offset += page.items.size();
		activity.userAdapter.notifyDataSetChanged();
		activity.refreshListView.onRefreshComplete();
		activity.refreshListView.setMode(activity.offset < page.total
				? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
		if (activity.items.isEmpty()) {
			activity.loadingHelper.showEmpty(activity.getString(R.string.notmy_feed_empty));
		} else {
			activity.loadingHelper.complete();
		}
	}

	@Override
	public void onError(String errorCode, String errorMsg) {
		HomeNotMyV4Activity.access$3300(activity, errorMsg != null ? errorMsg : activity.getString(R.string.network_error));
	}
}
