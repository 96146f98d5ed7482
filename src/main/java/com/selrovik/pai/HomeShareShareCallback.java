package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.NetData;
import com.selrovik.pai.netdata.ShareListData;

import java.util.Map;

/**
 * A page of the share tab (2), my shares grouped by day: a first page (reset) replaces the groups,
 * cached ones too, later pages are added; pulling up stays on while the server holds more groups.
 * RequestManager keeps the answer under its parameters, where the tab's cache read finds it.
 */
class HomeShareShareCallback implements RequestManager.Callback {
	final HomeShareActivity activity;
	final boolean reset;

	HomeShareShareCallback(HomeShareActivity activity, boolean reset, Map params) {
		this.activity = activity;
		this.reset = reset;
	}

	@Override
	public void onSuccess(NetData data) {
		ShareListData shares = (ShareListData) data;
		if (reset) {
			activity.shareItems.clear();
		}
		activity.shareItems.addAll(shares.items);
		activity.shareOffset = activity.shareItems.size();
		activity.shareTotal = shares.total;
		activity.hasLoadedShare = true;
		activity.shareMode = activity.shareItems.size() < activity.shareTotal ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START;
		activity.categoryPanel.setClickable(true);
		activity.flyView.stop();
		activity.flyView.setVisibility(View.GONE);
		activity.loadingHelper.complete();
		activity.pullListView.onRefreshComplete();
		if (activity.currentTab == 2) {
			activity.showShareList();
			activity.pullListView.setMode(activity.shareMode);
		}
	}

	@Override
	public void onError(String errorCode, String errorMsg) {
		HomeShareActivity.access$4400(activity, errorMsg);
	}
}
