package com.selrovik.pai;

import android.view.View;

import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.pai.net.RequestManager;
import com.selrovik.pai.netdata.NetData;
import com.selrovik.pai.netdata.ShopListData;

import java.util.HashMap;

/**
 * A page of the user's shops. The first page, or the answer that follows the cached shops,
 * replaces what is shown; later pages are appended. Pulling up stays on while the server has more.
 */
class HomeShopListCallback implements RequestManager.RequestListener<ShopListData> {
	final HomeShopListActivity activity;
	final boolean cache;

	HomeShopListCallback(HomeShopListActivity activity, HashMap params, boolean cache) {
		this.activity = activity;
		this.cache = cache;
	}

	@Override
	public void onRequestSuccess(NetData data) {
		ShopListData page = (ShopListData) data;
		if (cache || activity.offset == 0) {
			activity.shopItems.clear();
		}
		activity.shopItems.addAll(page.items);
		activity.offset = activity.shopItems.size();
		activity.shopAdapter.notifyDataSetChanged();
		activity.refreshListView.onRefreshComplete();
		activity.flyView.stop();
		activity.flyView.setVisibility(View.GONE);
		activity.hasLoaded = true;
		if (activity.shopItems.isEmpty()) {
			activity.loadingHelper.showEmpty(activity.getString(R.string.no_data));
		} else {
			activity.loadingHelper.complete();
		}
		activity.refreshListView.setMode(activity.offset < page.total
				? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
	}

	@Override
	public void onRequestFailed(int failureCode, String failureMessage) {
		HomeShopListActivity.access$2700(activity, failureMessage);
	}
}
